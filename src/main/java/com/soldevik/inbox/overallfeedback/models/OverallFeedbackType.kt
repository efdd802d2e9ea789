/*
 * Feedback directions, each keyed by the lowercase value that OverallFeedbackTypeMapper matches
 * case-insensitively.
 */
package com.soldevik.inbox.overallfeedback.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class OverallFeedbackType (
    @EnumConvertibleKey
    val value: String,
) {
    UNDEFINED("undefined"),
    POSITIVE("positive"),
    NEGATIVE("negative");
}
