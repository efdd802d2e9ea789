/*
 * Finds the display resources for a tag type, defaulting to UNDEFINED when no entry matches.
 */
@file:JvmName("MoveInFeedbackTagTypeResourcesKt")

package com.soldevik.inbox.movein.feedback.models

val MoveInFeedbackTagType.resources: MoveInFeedbackTagTypeResources
    get() = MoveInFeedbackTagTypeResources.entries.find { it.tagType == this }
        ?: MoveInFeedbackTagTypeResources.UNDEFINED
