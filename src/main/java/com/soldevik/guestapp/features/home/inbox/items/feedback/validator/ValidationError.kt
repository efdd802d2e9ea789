/*
 * Failure kinds that FeedbackValidator reports for a feedback answer.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.validator

enum class ValidationError {
    UNKNOWN_TYPE,
    MISSING_OPTION,
    MISSING_SUBOPTION,
    MULTIPLE_OPTIONS_SELECTED,
    MANDATORY_COMMENTS
}
