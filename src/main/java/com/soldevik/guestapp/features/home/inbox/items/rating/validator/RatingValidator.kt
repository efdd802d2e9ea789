/*
 * Checks a rating submission against the retrieved Rating details and returns each broken rule as
 * a ValidationError; an empty list means it passes.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.validator

import com.soldevik.guestapp.features.home.inbox.items.rating.models.Rating
import javax.inject.Inject

class RatingValidator @Inject constructor() {

    fun validate(
        rating: Rating?,
        score: Int?,
        comments: String?,
    ): List<ValidationError> = buildList {
        if (rating == null) {
            add(ValidationError.DETAILS_NOT_RETRIEVED)
            return@buildList
        }

        // With maxScoreCommentsRequired 3, score 2 and blank comments gives MANDATORY_COMMENTS,
        // while score 4 passes.
        if (score == null) {
            add(ValidationError.MISSING_SCORE)
        } else if (score <= rating.maxScoreCommentsRequired && comments.isNullOrBlank()) {
            add(ValidationError.MANDATORY_COMMENTS)
        }
    }
}
