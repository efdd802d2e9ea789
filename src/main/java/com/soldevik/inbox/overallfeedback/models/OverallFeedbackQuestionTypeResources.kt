/*
 * Pairs each question type with the string resource used as its title. The resources extension
 * property finds an entry by its type field, and UNDEFINED, which points at the empty-text string,
 * is the fallback when no entry matches.
 */
package com.soldevik.inbox.overallfeedback.models

import androidx.annotation.StringRes
import com.soldevik.inbox.R

enum class OverallFeedbackQuestionTypeResources(
    val overallFeedbackQuestionType: OverallFeedbackQuestionType,
    @StringRes val titleId: Int,
) {
    UNDEFINED(
        OverallFeedbackQuestionType.UNDEFINED,
        R.string.overall_feedback_empty_text,
    ),
    ABOUT_YOUR_STAY(
        OverallFeedbackQuestionType.ABOUT_YOUR_STAY,
        R.string.overall_feedback_all_about_your_stay_title,
    ),
    IMPROVEMENTS(
        OverallFeedbackQuestionType.IMPROVEMENTS,
        R.string.overall_feedback_improvements_title,
    ),
    APP_IMPROVEMENTS(
        OverallFeedbackQuestionType.APP_IMPROVEMENTS,
        R.string.overall_feedback_app_improvements_title,
    )
}
