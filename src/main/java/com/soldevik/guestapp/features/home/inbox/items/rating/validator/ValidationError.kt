/*
 * Failure kinds RatingValidator reports for a rating submission.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.validator

enum class ValidationError {
    MANDATORY_COMMENTS, DETAILS_NOT_RETRIEVED, MISSING_SCORE
}
