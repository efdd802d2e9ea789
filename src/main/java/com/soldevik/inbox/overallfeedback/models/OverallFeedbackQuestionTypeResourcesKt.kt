/*
 * Turns a feedback question into a displayable title. Known types use their mapped string
 * resource, while UNDEFINED falls back to the question's own title text.
 */
@file:JvmName("OverallFeedbackQuestionTypeResourcesKt")

package com.soldevik.inbox.overallfeedback.models

import com.soldevik.core.platform.resources.TextResource

/**
 * A type with no entry here resolves to UNDEFINED, which gives the empty-text string.
 */
val OverallFeedbackQuestionType.resources: OverallFeedbackQuestionTypeResources
    get() = OverallFeedbackQuestionTypeResources.entries
        .find { it.overallFeedbackQuestionType == this }
        ?: OverallFeedbackQuestionTypeResources.UNDEFINED

val OverallFeedbackQuestion.titleWithFallback: TextResource
    get() = if (type == OverallFeedbackQuestionType.UNDEFINED) {
        TextResource.fromText(title)
    } else {
        TextResource.fromStringId(type.resources.titleId)
    }
