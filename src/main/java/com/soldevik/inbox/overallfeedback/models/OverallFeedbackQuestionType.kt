/*
 * Question kinds keyed by string, with UNDEFINED as the fallback for unmatched values.
 */
package com.soldevik.inbox.overallfeedback.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class OverallFeedbackQuestionType(
    @EnumConvertibleKey val value: String
) {
    UNDEFINED("undefined"),
    ABOUT_YOUR_STAY("about_your_stay"),
    IMPROVEMENTS("improvements"),
    /**
     * The enum name and its stored string differ here.
     */
    APP_IMPROVEMENTS("app_related_improvements")
}
