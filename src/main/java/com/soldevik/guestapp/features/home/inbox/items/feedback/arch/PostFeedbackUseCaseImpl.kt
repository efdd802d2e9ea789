/*
 * Posts a Feedback to the remote repo and records the outcome locally only when the API reports
 * success. On success, the inbox item is copied with EXECUTED status and updated in its local
 * repo. The feedback is then saved as submitted in the feedback local repo. Any non-success
 * ApiResult leaves local state untouched and returns a Failure wrapping the feedback.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local.FeedbackLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackRemoteRepo
import com.soldevik.guestapp.features.home.inbox.items.feedback.models.FeedbackMapper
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

class PostFeedbackUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val feedbackRemoteRepo: FeedbackRemoteRepo,
    private val feedbackLocalRepo: FeedbackLocalRepo,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val feedbackMapper: FeedbackMapper,
    private val inboxItemMapper: InboxItemMapper
) : BaseResultUseCase<Unit, PostFeedbackUseCase.Params>(), PostFeedbackUseCase {

    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(params: PostFeedbackUseCase.Params): Result<Unit> {
        val apiParams = feedbackMapper.toApiParams(params.feedback)
        val itemId = params.feedback.itemId
        // The remote call uses the item id from the feedback itself, not from the inbox item in
        // Params.
        val remoteResult = feedbackRemoteRepo.post(itemId, apiParams)
        if (remoteResult is ApiResult.ApiSuccess) {
            // The inbox item is marked before the feedback is saved, and both steps run only after
            // the API has accepted the post.
            markInboxItemAsExecuted(params.inboxItem)

            val localTuple = feedbackMapper.toTuple(params.feedback)
            feedbackLocalRepo.saveAsSubmitted(localTuple)

            return Success(Unit)
        } else {
            val feedback = params.feedback
            return Failure(PostFeedbackUseCase.FailedToPostFeedbackException(feedback))
        }
    }

    private suspend fun markInboxItemAsExecuted(inboxItem: InboxItem) {
        val actionStatus = InboxActionStatus.EXECUTED
        // Because copy keeps every other field of the item, the local update changes only its
        // action status.
        val executedInboxItem = inboxItem.copy(actionStatus = actionStatus)

        val localTuple = inboxItemMapper.toTuple(executedInboxItem)
        inboxItemsLocalRepo.update(localTuple)
    }
}
