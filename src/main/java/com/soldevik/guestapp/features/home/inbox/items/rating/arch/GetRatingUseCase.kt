/*
 * Contract for loading a Rating by item id as a Result, declaring its parameters and the exception
 * used when fetching fails.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch

import com.soldevik.guestapp.features.home.inbox.items.rating.models.Rating
import com.soldevik.interactor.ResultUseCase

interface GetRatingUseCase : ResultUseCase<Rating, GetRatingUseCase.Params> {

    data class Params(val itemId: Int)

    data class FailedToFetchRatingException(val itemId: Int) :
        Exception("Failed to fetch Rating with id: $itemId")
}
