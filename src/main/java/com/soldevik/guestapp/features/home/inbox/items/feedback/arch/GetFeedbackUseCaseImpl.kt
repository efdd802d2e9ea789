/*
 * Loads a Feedback for an item by refreshing a local copy from the remote repo and then reading
 * the result back from local storage. A remote success is mapped to a tuple and saved, so the
 * returned value always comes from the local repo. If the remote call fails, a tuple saved earlier
 * is still returned. The use case yields a Failure only when the remote call fails and no local
 * tuple exists.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch

import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local.FeedbackLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackRemoteRepo
import com.soldevik.guestapp.features.home.inbox.items.feedback.models.FeedbackMapper
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.models.Feedback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetFeedbackUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val feedbackRemoteRepo: FeedbackRemoteRepo,
    private val feedbackLocalRepo: FeedbackLocalRepo,
    private val mapper: FeedbackMapper,
) : BaseResultUseCase<Feedback, GetFeedbackUseCase.Params>(), GetFeedbackUseCase {

    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(
        params: GetFeedbackUseCase.Params
    ): Result<Feedback> {
        val itemId = params.itemId
        val remoteResult = feedbackRemoteRepo.get(itemId)
        if (remoteResult is ApiResult.ApiSuccess) {
            val data = remoteResult.data
            val tuple = mapper.toTuple(itemId, data!!)
            feedbackLocalRepo.save(tuple)
        }
        
        // This read comes after the save, so a fresh remote value and an older cached one take the
        // same path to the caller.
        val localTuple = feedbackLocalRepo.getByItemId(itemId)
        if (remoteResult !is ApiResult.ApiSuccess && localTuple == null) {
            return Failure(
                GetFeedbackUseCase.FailedToFetchFeedbackException(itemId)
            )
        }
        
        val feedback = mapper.toFeedback(localTuple!!)
        return Success(feedback)
    }
}
