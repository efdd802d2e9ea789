/*
 * Posts a guest's rating for an inbox item and keeps local storage in step with the server. run
 * maps the rating to API params and posts it through the remote repo. On success it marks the
 * inbox item EXECUTED and saves the submitted rating locally. A 409 reply instead re-reads the
 * server's rating through reTryRatingFetch and stores that with promote options. Any other reply,
 * or a null mapping, ends as a Failure carrying the submitted rating, with nothing written
 * locally.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.local.RatingLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingRemoteRepo
import com.soldevik.guestapp.features.home.inbox.items.rating.models.Rating
import com.soldevik.guestapp.features.home.inbox.items.rating.models.RatingMapper
import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.models.InboxItem
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PostRatingUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val ratingLocalRepo: RatingLocalRepo,
    private val ratingRemoteRepo: RatingRemoteRepo,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val ratingMapper: RatingMapper,
    private val inboxItemMapper: InboxItemMapper
) : BaseResultUseCase<Unit, PostRatingUseCase.Params>(), PostRatingUseCase {

    /**
     * Read from the injected AppCoroutineDispatchers on each access rather than stored, and always
     * resolves to its io dispatcher.
     */
    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(params: PostRatingUseCase.Params): Result<Unit> {
        // A null from the mapper stops the use case before any remote call, so nothing is posted
        // or saved.
        val postRatingApiParams = ratingMapper.toApiParams(params.rating)
            ?: return Failure(PostRatingUseCase.MissingRatingScoreException(params.rating))

        val postRatingResponse = ratingRemoteRepo.post(
            params.rating.itemId,
            postRatingApiParams
        )

        // Every non-success result returns here, so the local writes below happen only after the
        // server accepted the post.
        if (postRatingResponse !is ApiResult.ApiSuccess) {
            // On a 409 the rating is fetched again instead of failing
            return if (postRatingResponse is ApiResult.ApiError && postRatingResponse.code == 409) {
                // This path saves the fetched rating but does not mark the inbox item as executed.
                reTryRatingFetch(params.rating)
            } else {
                // Any non-success result other than an ApiError with code 409 ends here; for
                // example, an ApiError with code 500 yields FailedToPostRatingException.
                Failure(PostRatingUseCase.FailedToPostRatingException(params.rating))
            }
        }

        // The inbox item is updated before the rating is saved, so if the save throws, the item is
        // already EXECUTED locally but run does not return Success.
        markInboxItemAsExecuted(params.inboxItem)

        // Built from the submitted rating, because after a successful post the server reply is not
        // read.
        val ratingTuple = ratingMapper.toTuple(params.rating)
        ratingLocalRepo.save(ratingTuple)

        return Success(Unit)
    }

    /**
     * Called only for a 409 on post. A failed GET yields the same FailedToPostRatingException as a
     * failed post, so callers cannot tell the two cases apart.
     */
    private suspend fun reTryRatingFetch(rating: Rating): Result<Unit> {
        val ratingGetApiResponse = ratingRemoteRepo.get(rating.itemId)
        if (ratingGetApiResponse !is ApiResult.ApiSuccess) {
            return Failure(PostRatingUseCase.FailedToPostRatingException(rating))
        }
        // The saved tuple is built from the GET response, the rating the server holds, not from the
        // submitted one.
        val ratingTuple = ratingMapper.toTuple(rating.itemId, ratingGetApiResponse.data)
        // Goes through saveWithPromoteOptions rather than save because the tuple mapped from the
        // GET response is a RatingWithPromoteOptionsTuple.
        ratingLocalRepo.saveWithPromoteOptions(ratingTuple)

        return Success(Unit)
    }

    /**
     * Maps a copy of the item with actionStatus EXECUTED to a database tuple and writes it through
     * update, leaving the passed InboxItem unchanged.
     */
    private suspend fun markInboxItemAsExecuted(inboxItem: InboxItem) {
        inboxItem
            .copy(actionStatus = InboxActionStatus.EXECUTED)
            .let(inboxItemMapper::toTuple)
            .let { inboxItemsLocalRepo.update(it) }
    }
}
