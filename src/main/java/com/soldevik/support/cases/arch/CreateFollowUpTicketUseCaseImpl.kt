/*
 * Posts a follow-up to an existing support case in three ordered steps: upload the attachments,
 * send the follow-up ticket with the upload results, then write the returned case, its messages
 * and the attachments to local chat storage. Each failure is thrown as one of the use case's
 * exception types, so a failed upload sends nothing and a failed request stores nothing. One
 * generated UUID ties the remote message's client id to the locally stored attachment rows.
 */
package com.soldevik.support.cases.arch

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.uuid.UUIDProvider
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.support.R
import com.soldevik.support.arch.UploadZendeskAssetsUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.arch.remote.UploadedAssetsPayload
import com.soldevik.support.cases.arch.remote.CreateFollowUpTicketPayload
import com.soldevik.support.cases.arch.remote.IntroMessagePayload
import com.soldevik.support.cases.arch.remote.SupportCaseRemoteRepo
import com.soldevik.support.cases.arch.remote.SupportCaseResponse
import com.soldevik.support.models.AttachmentToSend
import com.soldevik.support.models.UploadedZendeskAttachment
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.textresource.TextResourceProvider

import kotlinx.coroutines.CoroutineDispatcher

class CreateFollowUpTicketUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
    private val supportCaseRemoteRepo: SupportCaseRemoteRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper,
    private val textResourceProvider: TextResourceProvider,
    private val uuidProvider: UUIDProvider
) : BaseNoResultUseCase<CreateFollowUpTicketUseCase.Params>(),
    CreateFollowUpTicketUseCase {

    /**
     * The getter has no backing field, so each read returns the io dispatcher from the injected
     * AppCoroutineDispatchers.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: CreateFollowUpTicketUseCase.Params) {

        val attachments = params.attachments

        // A Failure becomes UploadAttachmentToZendeskException with the original throwable as its
        // cause, and run stops before any ticket is created.
        val uploadedZendeskAttachments = when (val zendeskAssetsResult = uploadAttachmentsToZendesk(attachments)) {
            is Failure -> throw CreateFollowUpTicketUseCase.UploadAttachmentToZendeskException(
                zendeskAssetsResult.throwable
            )

            is Success -> zendeskAssetsResult.data
        }

        // Generated once and reused: it is the mobileClientId of the follow-up message in the
        // payload and the messageId of every stored attachment row.
        val messageId = uuidProvider.getUuid().toString()

        val supportCase = createFollowUpTicket(
            supportCaseId = params.supportCaseId,
            message = params.message,
            messageId = messageId,
            uploadedZendeskAttachments = uploadedZendeskAttachments
        )

        // Stores the original AttachmentToSend list, not the upload results.
        storeSupportCase(
            supportCase = supportCase,
            messageId = messageId,
            attachments = attachments
        )
    }

    private suspend fun createFollowUpTicket(
        supportCaseId: String,
        message: String,
        messageId: String,
        uploadedZendeskAttachments: List<UploadedZendeskAttachment>
    ): SupportCaseResponse {
        val payload = buildFollowUpTicketPayload(
            messageId = messageId,
            message = message,
            uploadedZendeskAttachments = uploadedZendeskAttachments
        )

        // Only ApiSuccess with non-null data returns normally, and every other case throws. For
        // example, an ApiError with code 422 gives a message that starts with "422 -> " and is
        // followed by its errors.
        return when (val result = supportCaseRemoteRepo.createFollowUpTicket(supportCaseId, payload)) {
            is ApiResult.ApiError -> {
                throw CreateFollowUpTicketUseCase.CreateFollowUpTicketException(
                    "${result.code} -> ${result.errors}"
                )
            }

            is ApiResult.ApiSuccess -> result.data
                ?: throw CreateFollowUpTicketUseCase.CreateFollowUpTicketException(
                    "No support case response was returned"
                )

            is ApiResult.NetworkError -> {
                throw CreateFollowUpTicketUseCase.CreateFollowUpTicketException(
                    "Connection error"
                )
            }

            is ApiResult.UnknownError -> throw CreateFollowUpTicketUseCase.CreateFollowUpTicketException(
                "Failed while submit support session event",
                result.error
            )
        }
    }

    private suspend fun uploadAttachmentsToZendesk(
        attachments: List<AttachmentToSend>
    ): Result<List<UploadedZendeskAttachment>> {
        // Only file names are passed to the upload, and the full AttachmentToSend objects are kept
        // for local storage.
        val params = UploadZendeskAssetsUseCase.Params(
            attachments.map { it.fileName }
        )

        return uploadZendeskAssetsUseCase.invoke(params)
    }

    private suspend fun storeSupportCase(
        supportCase: SupportCaseResponse,
        messageId: String,
        attachments: List<AttachmentToSend>
    ) {
        // The guest has just written this follow-up, so the chat is stored as read.
        val supportChat = supportChatMapper.toSupportChatEntity(supportCase, read = true)
        // Chat, messages and attachments are written with separate repository calls, so a failure
        // partway leaves the earlier writes in place.
        supportChatLocalRepo.addChat(supportChat)
        supportChatMapper.toSupportChatMessageEntity(supportCase)
            .also {
                supportChatLocalRepo.addMessages(it)
            }

        // Each row uses the shared messageId and the case id from the response. Rows are marked
        // SENT because the request has already succeeded. An empty attachment list still makes one
        // addAttachments call, with an empty list.
        supportChatLocalRepo.addAttachments(
            attachments.map {
                supportChatMapper.toSupportChatAttachmentsEntity(
                    messageId = messageId,
                    supportCaseId = supportCase.id,
                    attachment = it,
                    messageStatus = MessageStatus.SENT
                )
            }
        )
    }

    /**
     * Resolves the string resource to the text of the intro message sent with each follow-up.
     */
    private fun getFollowUpIntroMessage(): String {
        return textResourceProvider.provideText(
            TextResource.fromStringId(
                R.string.support_chat_follow_up_intro_message
            )
        )
    }

    private fun buildFollowUpTicketPayload(
        messageId: String,
        message: String,
        uploadedZendeskAttachments: List<UploadedZendeskAttachment>
    ): CreateFollowUpTicketPayload {
        // Keeps the order of the upload results and renames attachmentType to type and filename to
        // originalFilename.
        val uploadedAssetsPayloadList = uploadedZendeskAttachments.map {
            UploadedAssetsPayload(
                token = it.token,
                type = it.attachmentType,
                originalFilename = it.filename
            )
        }
        // The intro message gets its own fresh UUID, separate from messageId, so the payload
        // carries two client ids and only messageId is stored locally.
        return CreateFollowUpTicketPayload(
            introMessage = IntroMessagePayload(
                mobileClientId = uuidProvider.getUuid().toString(),
                text = getFollowUpIntroMessage()
            ),
            message = message,
            mobileClientId = messageId,
            uploadedAssets = uploadedAssetsPayloadList
        )

    }
}
