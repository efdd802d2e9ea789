/*
 * Feedback statuses, each keyed by the lowercase string that OverallFeedbackStatusMapper matches
 * case-insensitively.
 */
package com.soldevik.inbox.overallfeedback.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class OverallFeedbackStatus (
    @EnumConvertibleKey
    val value: String,
) {
    UNDEFINED("undefined"),
    PROVIDED("provided"),
    PENDING("pending");
}
