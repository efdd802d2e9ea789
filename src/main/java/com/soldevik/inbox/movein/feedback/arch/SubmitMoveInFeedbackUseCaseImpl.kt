/*
 * Submits a locally stored move-in feedback to the server on the IO dispatcher, building the
 * payload from the stored score, comments and selected tags found by item id. A missing entity or
 * a null score throws SubmitMoveInFeedbackException before any request is made. A success or a 409
 * response ends without local changes. Any other API error, a network error or an unknown error
 * marks both the feedback row and its inbox item as FAILED, then shows a failure notification.
 */
package com.soldevik.inbox.movein.feedback.arch

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.database.moveinfeedback.MoveInFeedbackEntity
import com.soldevik.httpclient.ApiResult.ApiError
import com.soldevik.httpclient.ApiResult.ApiSuccess
import com.soldevik.httpclient.ApiResult.NetworkError
import com.soldevik.httpclient.ApiResult.UnknownError
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.movein.feedback.arch.SubmitMoveInFeedbackUseCase.Params
import com.soldevik.inbox.movein.feedback.arch.SubmitMoveInFeedbackUseCase.SubmitMoveInFeedbackException
import com.soldevik.inbox.movein.feedback.arch.local.MoveInFeedbackLocalRepo
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackPayload
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackRemoteRepo
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackStatus
import com.soldevik.inbox.movein.feedback.notifications.MoveInFeedbackPushNotificationManager
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class SubmitMoveInFeedbackUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val moveInFeedbackRemoteRepo: MoveInFeedbackRemoteRepo,
    private val moveInFeedbackLocalRepo: MoveInFeedbackLocalRepo,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val moveInFeedbackPushNotificationManager: MoveInFeedbackPushNotificationManager,
) : SubmitMoveInFeedbackUseCase, BaseNoResultUseCase<Params>() {

    companion object {

        /**
         * A 409 is taken to mean the server already holds this feedback, so it is treated like
         * success and nothing is marked failed.
         */
        private const val ALREADY_SUBMITTED_HTTP_CODE = 409
    }

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: Params) {
        val moveInFeedbackEntity: MoveInFeedbackEntity = moveInFeedbackLocalRepo
            .findByItemId(itemId = params.itemId)
            ?: throw SubmitMoveInFeedbackException(message = "Could not find a stored move in feedback with itemId: ${params.itemId}")
        // The score is the one field the payload cannot go without, so a null score stops the
        // submission here.
        val score: Int = moveInFeedbackEntity.score
            ?: throw SubmitMoveInFeedbackException(message = "Score was null for move in feedback with itemId: ${params.itemId}")
        val payload = MoveInFeedbackPayload(
            score = score,
            comments = moveInFeedbackEntity.comments,
            tags = moveInFeedbackEntity.selectedTags,
        )
        // ApiSuccess leaves the stored status unchanged; all other failures route through
        // onFailedSubmission.
        when (val result = moveInFeedbackRemoteRepo.submitMoveInFeedback(
            itemId = params.itemId,
            payload = payload,
        )) {
            is ApiSuccess -> Unit
            is ApiError -> handleApiError(itemId = params.itemId, apiError = result)
            is NetworkError,
            is UnknownError -> onFailedSubmission(itemId = params.itemId)
        }
    }

    private suspend fun handleApiError(itemId: Int, apiError: ApiError) {
        // For example, code 409 returns at once, while 500 falls through and marks the submission
        // failed.
        if (apiError.code == ALREADY_SUBMITTED_HTTP_CODE) {
            return
        }
        onFailedSubmission(itemId = itemId)
    }

    /**
     * Re-reads the entity and relies on the row found in run still being present, since the
     * non-null assertion throws otherwise; the feedback row is updated before the inbox item and
     * the notification.
     */
    private suspend fun onFailedSubmission(itemId: Int) {
        val moveInFeedbackEntity = moveInFeedbackLocalRepo
            .findByItemId(itemId = itemId)!!.let {
                // The status is stored as the enum's raw value rather than the enum itself.
                it.copy(status = MoveInFeedbackStatus.FAILED.value)
            }
        moveInFeedbackLocalRepo.update(
            entity = moveInFeedbackEntity,
        )
        inboxItemsLocalRepo.updateStatus(
            itemId = itemId,
            actionStatus = InboxActionStatus.FAILED,
        )
        moveInFeedbackPushNotificationManager.showFailedMoveInFeedbackNotification(
            itemId = itemId,
        )
    }
}
