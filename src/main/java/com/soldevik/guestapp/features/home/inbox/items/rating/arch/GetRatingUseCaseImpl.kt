/*
 * Loads a Rating by first refreshing it from the remote repository and caching any successful
 * response locally, then reading it back from the local repository, so stored data serves as a
 * fallback when the network call fails. The work runs on the IO dispatcher.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch

import com.soldevik.guestapp.features.home.inbox.items.rating.arch.local.RatingLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingRemoteRepo
import com.soldevik.guestapp.features.home.inbox.items.rating.models.Rating
import com.soldevik.guestapp.features.home.inbox.items.rating.models.RatingMapper
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetRatingUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val ratingLocalRepo: RatingLocalRepo,
    private val ratingRemoteRepo: RatingRemoteRepo,
    private val ratingMapper: RatingMapper
) : BaseResultUseCase<Rating, GetRatingUseCase.Params>(), GetRatingUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetRatingUseCase.Params): Result<Rating> {
        val itemId = params.itemId

        // The remote result is reduced to a success flag after a successful payload is mapped and
        // saved with its promote options.
        val remoteSuccess = ratingRemoteRepo.get(itemId)
            .also {
                if (it is ApiResult.ApiSuccess) {
                    ratingMapper.toTuple(itemId, it.data!!)
                        .let { ratingLocalRepo.saveWithPromoteOptions(it) }
                }
            }
            .run { this is ApiResult.ApiSuccess }

        // Read after the save so a fresh remote result is what gets returned; after a failed
        // fetch, a previously stored row is used instead.
        val localRating = ratingLocalRepo.getByItemId(itemId)

        // Fails only when the fetch failed and nothing is stored.
        return if (!remoteSuccess && localRating == null) {
            GetRatingUseCase.FailedToFetchRatingException(itemId).run(::Failure)
        } else {
            localRating!!
                .run(ratingMapper::toRating)
                .run(::Success)
        }
    }
}
