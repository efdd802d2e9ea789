/*
 * Finds the icon entry for a feedback type by its overallFeedbackType field, falling back to
 * UNDEFINED.
 */
@file:JvmName("OverallFeedbackTypeResourcesKt")

package com.soldevik.inbox.overallfeedback.models

val OverallFeedbackType.resources: OverallFeedbackTypeResources
    get() = OverallFeedbackTypeResources.entries.find { it.overallFeedbackType == this }
        ?: OverallFeedbackTypeResources.UNDEFINED
