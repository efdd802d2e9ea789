/*
 * Posts an event to a support session through the remote repo and turns the API outcome into a
 * Result of SupportSession. run copies Params into a PostSupportSessionEventPayload, posts it,
 * then branches on the ApiResult variant. A success with a body is converted by
 * SupportSessionMapper. An ApiError, a NetworkError, an UnknownError or a success without a body
 * each becomes a Failure wrapping SubmitSupportSessionException tagged with the event.
 */
package com.soldevik.support.session.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.support.arch.remote.UploadedAssetsPayload
import com.soldevik.support.session.arch.remote.PostSupportSessionEventPayload
import com.soldevik.support.session.arch.remote.SupportSessionRemoteRepo
import com.soldevik.support.session.arch.remote.SupportSessionResponse
import com.soldevik.support.session.models.SupportSession
import com.soldevik.support.session.models.SupportSessionMapper
import kotlinx.coroutines.CoroutineDispatcher

class SubmitSupportSessionEventUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportSessionRemoteRepo: SupportSessionRemoteRepo,
    private val supportSessionMapper: SupportSessionMapper
) : BaseResultUseCase<SupportSession, SubmitSupportSessionEventUseCase.Params>(), SubmitSupportSessionEventUseCase {

    /**
     * Uses the io dispatcher because run makes a network request.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: SubmitSupportSessionEventUseCase.Params): Result<SupportSession> {
        // Attachment fields are renamed for the request: attachmentType becomes type and filename
        // becomes originalFilename. An empty attachment list gives an empty uploadedAssets list.
        val payload = PostSupportSessionEventPayload(
            id = params.id,
            event = params.event,
            message = params.message,
            commentId = params.commentId,
            mobileClientId = params.mobileClientId,
            uploadedAssets = params.uploadedAttachments.map { attachment ->
                UploadedAssetsPayload(
                    token = attachment.token,
                    type = attachment.attachmentType,
                    originalFilename = attachment.filename
                )
            }
        )

        // ApiError text joins code and errors, so code 422 gives "422 -> " followed by the errors'
        // string form. NetworkError carries no cause, while UnknownError passes its error on as
        // the cause.
        return supportSessionRemoteRepo.postSupportSessionEvent(payload).let { result ->

            when (result) {
                is ApiResult.ApiError -> {
                    "${result.code} -> ${result.errors}".toFailure(params.event)
                }

                is ApiResult.ApiSuccess -> {
                    // A success whose data is null still ends as a Failure.
                    result.data.unwrapSuccessfulResponse(event = params.event)
                }

                is ApiResult.NetworkError -> {
                    "Connection error".toFailure(params.event)
                }

                is ApiResult.UnknownError -> {
                    "Failed while submit support session event".toFailure(
                        event = params.event,
                        cause = result.error
                    )
                }
            }
        }
    }

    private fun SupportSessionResponse?.unwrapSuccessfulResponse(event: String): Result<SupportSession> {
        return this?.let { response ->
            Success(supportSessionMapper.toSupportSession(response))
        } ?: "No support session response was returned".toFailure(event)
    }

    /**
     * The receiver string becomes the exception message, and cause stays null unless the caller
     * passes one.
     */
    private fun String.toFailure(
        event: String,
        cause: Throwable? = null
    ): Failure<SupportSession> {
        return Failure(
            SubmitSupportSessionEventUseCase.SubmitSupportSessionException(
                event = event,
                message = this,
                cause = cause
            )
        )
    }
}
