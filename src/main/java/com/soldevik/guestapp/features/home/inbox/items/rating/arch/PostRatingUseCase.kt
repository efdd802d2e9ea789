/*
 * Contract for posting a Rating for an inbox item with no result value, declaring exceptions for a
 * failed post and a missing score, each carrying the rating.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch

import com.soldevik.guestapp.features.home.inbox.items.rating.models.Rating
import com.soldevik.inbox.models.InboxItem
import com.soldevik.interactor.ResultUseCase

interface PostRatingUseCase : ResultUseCase<Unit, PostRatingUseCase.Params> {

    data class Params(
        val rating: Rating,
        val inboxItem: InboxItem
    )

    data class FailedToPostRatingException(val rating: Rating) :
        Exception("Failed to post Rating: $rating")

    data class MissingRatingScoreException(val rating: Rating) :
        Exception("Missing Rating score: $rating")
}
