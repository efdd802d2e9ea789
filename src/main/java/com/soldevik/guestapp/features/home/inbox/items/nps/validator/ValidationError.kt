package com.soldevik.guestapp.features.home.inbox.items.nps.validator

/**
 * Enum class containing the possible
 * errors that can occur while validating a [NPS].
 */
enum class ValidationError {

    /**
     * Used When the comments are mandatory but they are empty.
     */
    MANDATORY_COMMENTS,

    /**
     * Used when the [NPS] details is not retrieved.
     */
    DETAILS_NOT_RETRIEVED,

    /**
     * Used when score is mandatory but it is missing.
     */
    MISSING_SCORE
}
