/*
 * Sends the locally stored overall feedback for an inbox item to the server and, if the server
 * accepts it, marks that inbox item as executed. The stored entity is looked up by item id, mapped
 * to a payload, and submitted. Any API result other than success ends the run with a Failure, so
 * the status update happens only after acceptance. Network errors use their own exception object,
 * so callers can tell them apart from the other failures.
 */
package com.soldevik.inbox.overallfeedback.arch

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.httpclient.ApiResult
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackRemoteRepo
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import kotlinx.coroutines.CoroutineDispatcher

class SubmitOverallFeedbackUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val overallFeedbackRemoteRepo: OverallFeedbackRemoteRepo,
    private val overallFeedbackLocalRepo: OverallFeedbackLocalRepo,
    private val overallFeedbackMapper: OverallFeedbackMapper,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
) : BaseResultUseCase<Unit, SubmitOverallFeedbackUseCase.Params>(),
    SubmitOverallFeedbackUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: SubmitOverallFeedbackUseCase.Params): Result<Unit> {
        // If no feedback is stored for the item, the run fails before any network call is made.
        val entity = overallFeedbackLocalRepo.findByItemId(params.itemId)
            ?: return toFailure("Could not find overall feedback to submit")

        val payload = overallFeedbackMapper.toOverallFeedbackPayload(entity)
        // Only ApiSuccess falls through to the status update below. ApiError carries its code and
        // errors into the failure message.
        when (val response = overallFeedbackRemoteRepo.submitOverallFeedback(params.itemId, payload)) {
            is ApiResult.ApiError -> return toFailure("${response.code} -> ${response.errors}")
            is ApiResult.UnknownError -> return toFailure("Failed while processing submitOverallFeedback() response")
            is ApiResult.ApiSuccess -> Unit
            is ApiResult.NetworkError -> return Failure(SubmitOverallFeedbackUseCase.SubmitOverallFeedbackNetworkException)
        }

        // This runs only after a successful submit, so a failed run leaves the item's status
        // unchanged.
        inboxItemsLocalRepo.updateStatus(params.itemId, InboxActionStatus.EXECUTED)

        return Success(Unit)
    }

    /**
     * Network errors skip this helper and use the separate network exception object.
     */
    private fun toFailure(message: String): Failure<Unit> =
        Failure(SubmitOverallFeedbackUseCase.SubmitOverallFeedbackException(message))
}
