/*
 * Creates a follow-up ticket for an existing cleaning support chat, then records the result in the
 * local store. run loads the chat by ticket id and checks its type. It then uploads the attachment
 * files to Zendesk and sends the cleaning backend a payload with the chat's first ticket id, its
 * active ticket id, the message and the upload tokens. Last, it saves the updated chat together
 * with the new outgoing message. Each step needs the one before it, and any failure throws
 * CreateFollowUpTicketException, so no later step runs, including the local write.
 */
package com.soldevik.support.cleaning.arch

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.uuid.UUIDProvider
import com.soldevik.guestapp.database.supportcase.FollowUpTicketEntity
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.guestapp.database.supportcase.SupportChatWithFollowUpsEntity
import com.soldevik.guestapp.database.supportcase.activeTicketId
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.support.arch.UploadZendeskAssetsUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.arch.remote.UploadedAssetsPayload
import com.soldevik.support.cases.models.SupportCaseStatus
import com.soldevik.support.cleaning.arch.CreateCleaningFollowUpTicketUseCase.CreateFollowUpTicketException
import com.soldevik.support.cleaning.arch.remote.CleaningRemoteRepo
import com.soldevik.support.cleaning.arch.remote.CreateCleaningFollowUpTicketPayload
import com.soldevik.support.cleaning.arch.remote.CreateCleaningFollowUpTicketResponse
import com.soldevik.support.models.AttachmentToSend
import com.soldevik.support.models.UploadedZendeskAttachment
import com.soldevik.support.session.models.MessageFormat
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.MessageType
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportChatMessageOrigin
import com.soldevik.support.session.models.SupportChatType
import com.soldevik.support.session.models.SupportChatTypeMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Collaborators are injected and the class holds no mutable state of its own, so each run works
 * only on what it loads and receives.
 */
class CreateCleaningFollowUpTicketUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
    private val cleaningRemoteRepo: CleaningRemoteRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    private val supportChatMapper: SupportChatMapper,
    private val uuidProvider: UUIDProvider,
) : BaseNoResultUseCase<CreateCleaningFollowUpTicketUseCase.Params>(),
    CreateCleaningFollowUpTicketUseCase {
    /**
     * Returns the io dispatcher from the injected set, which suits the database and network calls
     * made below.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    /**
     * The order of steps is required. The type check comes before any upload, the uploads must
     * finish before the payload can carry their tokens, and the local chat is rewritten only after
     * the backend returns data. The chat's own ticketId is sent as the initial ticket and
     * activeTicketId as the last one, so both must be non-null when this runs.
     */
    override suspend fun run(params: CreateCleaningFollowUpTicketUseCase.Params) {
        // Load the current support chat entity
        val supportChatWithFollowUpsEntity = loadSupportChatEntity(ticketId = params.ticketId)
        // Upload the attachments to Zendesk
        val uploadedZendeskAttachments: List<UploadedZendeskAttachment> =
            uploadAttachmentsToZendesk(
                attachments = params.attachments,
            )
        // Create the follow-up ticket
        val response =
            createFollowUpTicket(
                initialTicketId = supportChatWithFollowUpsEntity.chat.ticketId!!,
                lastTicketId = supportChatWithFollowUpsEntity.activeTicketId!!,
                message = params.message,
                uploadedZendeskAttachments = uploadedZendeskAttachments,
            )
        // Update the local support chat entity with the follow-up ticket information
        updateSupportChat(
            text = response.text,
            commentId = response.commentId,
            followUpTicketId = response.ticketId,
            attachments = params.attachments,
            supportChatWithFollowUpsEntity = supportChatWithFollowUpsEntity,
        )
    }

    /**
     * Throws CreateFollowUpTicketException when no chat is stored for the ticket id, or when its
     * raw supportChatType maps to anything but CLEANING. In either case nothing is uploaded or
     * sent.
     */
    private suspend fun loadSupportChatEntity(ticketId: String): SupportChatWithFollowUpsEntity {
        val supportChatWithFollowUpsEntity = supportChatLocalRepo.findByTicketId(ticketId)
        if (supportChatWithFollowUpsEntity == null) {
            throw CreateFollowUpTicketException("No support chat found for ticket id: $ticketId")
        }

        val chatType = SupportChatTypeMapper.fromRawValue(supportChatWithFollowUpsEntity.chat.supportChatType)
        if (chatType != SupportChatType.CLEANING) {
            throw CreateFollowUpTicketException(
                "Tried to create a cleaning follow up ticket for a non cleaning support chat. supportCaseId: ${supportChatWithFollowUpsEntity.chat.supportCaseId}",
            )
        }

        return supportChatWithFollowUpsEntity
    }

    private suspend fun createFollowUpTicket(
        initialTicketId: String,
        lastTicketId: String,
        message: String,
        uploadedZendeskAttachments: List<UploadedZendeskAttachment>,
    ): CreateCleaningFollowUpTicketResponse {
        val payload =
            buildFollowUpTicketPayload(
                initialTicketId = initialTicketId,
                lastTicketId = lastTicketId,
                message = message,
                uploadedZendeskAttachments = uploadedZendeskAttachments,
            )

        val response = cleaningRemoteRepo.createFollowUpTicket(payload)
        // Every ApiResult case throws except a success with non-null data, so the caller either
        // gets a response or stops. An API error message carries the status code and the error
        // list, and an unknown error keeps its throwable as the cause.
        return when (response) {
            is ApiResult.ApiError -> {
                throw CreateFollowUpTicketException("${response.code} -> ${response.errors}")
            }

            is ApiResult.ApiSuccess -> {
                // A success with a null body is treated as a failure, because the local update
                // reads its text, comment id and ticket id.
                response.data ?: throw CreateFollowUpTicketException("No support case response was returned")
            }

            is ApiResult.NetworkError -> {
                throw CreateFollowUpTicketException("Connection error")
            }

            is ApiResult.UnknownError -> {
                throw CreateFollowUpTicketException(
                    "Failed while submit support session event",
                    response.error,
                )
            }
        }
    }

    /**
     * Only the file names are passed to the upload use case. A Failure is rethrown with its
     * throwable as the cause, and on Success the uploaded attachments are returned as that use
     * case reported them.
     */
    private suspend fun uploadAttachmentsToZendesk(attachments: List<AttachmentToSend>): List<UploadedZendeskAttachment> {
        val uploadZendeskAssetsParam = UploadZendeskAssetsUseCase.Params(attachments.map { it.fileName })
        return when (val result = uploadZendeskAssetsUseCase(uploadZendeskAssetsParam)) {
            is Failure -> {
                throw CreateFollowUpTicketException(
                    "Failed to upload attachments to Zendesk",
                    result.throwable,
                )
            }

            is Success -> result.data
        }
    }

    /**
     * The payload constructor gets its first three arguments by position, so they must match its
     * parameter order: initial ticket, last ticket, then message.
     */
    private fun buildFollowUpTicketPayload(
        initialTicketId: String,
        lastTicketId: String,
        message: String,
        uploadedZendeskAttachments: List<UploadedZendeskAttachment>,
    ): CreateCleaningFollowUpTicketPayload =
        CreateCleaningFollowUpTicketPayload(
            initialTicketId,
            lastTicketId,
            message,
            uploadedZendeskAttachments.map {
                // Each uploaded attachment becomes one asset entry with its token, type and file
                // name, in the order the upload returned them.
                UploadedAssetsPayload(
                    token = it.token,
                    type = it.attachmentType,
                    originalFilename = it.filename,
                )
            },
        )

    /**
     * Builds the new chat state and one outgoing message from the backend response, then hands
     * both to the local repo together.
     */
    private suspend fun updateSupportChat(
        text: String?,
        commentId: String?,
        followUpTicketId: String?,
        attachments: List<AttachmentToSend>,
        supportChatWithFollowUpsEntity: SupportChatWithFollowUpsEntity,
    ) {
        val supportCaseId = supportChatWithFollowUpsEntity.chat.supportCaseId
        // The new order is one above the highest stored order, or 1 when there are no follow-ups.
        // For example, with stored orders 1 and 2, the list maps to 2 and 3, so the new follow-up
        // gets 3.
        val maxOrder =
            supportChatWithFollowUpsEntity.followUpTickets
                .map { it.order + 1 }
                .maxOrNull()
                ?: 1

        // A follow-up is recorded only when the response has both a ticket id and a comment id.
        // Then it is appended and the chat is set ACTIVE. Otherwise no follow-up is added and the
        // chat is marked archived, but the message below is still saved.
        val updatedSupportChatWithFollowUpTickets =
            if (followUpTicketId != null && commentId != null) {
                // The new follow-up reuses the chat's support case id, so it belongs to the same
                // case as the chat.
                val followUpTicketEntity =
                    FollowUpTicketEntity(
                        ticketId = followUpTicketId,
                        order = maxOrder,
                        supportCaseId = supportChatWithFollowUpsEntity.chat.supportCaseId,
                    )
                // A copy is built rather than a change in place. The existing follow-ups are kept
                // and the new one is added at the end.
                supportChatWithFollowUpsEntity.copy(
                    chat =
                        supportChatWithFollowUpsEntity.chat.copy(
                            supportCaseStatus = SupportCaseStatus.ACTIVE.rawValue,
                        ),
                    followUpTickets = supportChatWithFollowUpsEntity.followUpTickets + listOf(followUpTicketEntity),
                )
            } else {
                // Only the status changes here. The follow-up list stays as loaded.
                supportChatWithFollowUpsEntity.copy(
                    chat = supportChatWithFollowUpsEntity.chat.copy(supportCaseStatus = SupportCaseStatus.ARCHIVED.rawValue),
                )
            }

        // The backend comment id becomes the message id when present. Otherwise a random UUID
        // keeps the message key unique. For example, a null commentId gives a fresh UUID string
        // and a message whose commentId is null.
        val messageId = commentId ?: uuidProvider.getUuid().toString()
        val supportChatMessage =
            buildMessage(
                text = text,
                messageId = messageId,
                commentId = commentId,
                supportCaseId = supportCaseId,
            )
        // Every attachment is linked to the same messageId and marked SENT, so all of them belong
        // to the message just built.
        val attachmentEntities =
            attachments.map { attachmentToSend ->
                supportChatMapper.toSupportChatAttachmentsEntity(
                    messageId = messageId,
                    supportCaseId = supportCaseId,
                    attachment = attachmentToSend,
                    messageStatus = MessageStatus.SENT,
                )
            }

        // Pairs the message with its attachment entities as one comment for the repo call below.
        val messageWithUploadedAttachments =
            SupportChatCommentWithAttachmentsEntity(
                message = supportChatMessage,
                attachments = attachmentEntities,
            )

        // Chat status, follow-up list and the single message are saved in one call. This is the
        // only local write in the use case, and it runs only after the upload and the backend call
        // have succeeded.
        supportChatLocalRepo.updateSupportChat(
            updatedSupportChatWithFollowUpTickets,
            listOf(messageWithUploadedAttachments),
        )
    }

    /**
     * The entity is built as an outgoing plain-text message with BLUEGROUND origin and the current
     * time. A null text is stored as empty.
     */
    private fun buildMessage(
        text: String?,
        messageId: String,
        commentId: String?,
        supportCaseId: String,
    ): SupportChatMessageEntity =
        SupportChatMessageEntity(
            id = messageId,
            supportCaseId = supportCaseId,
            origin = SupportChatMessageOrigin.BLUEGROUND.value,
            agentName = null,
            message = text.orEmpty(),
            format = MessageFormat.PLAIN_TEXT.value,
            timestamp = currentZonedDateTimeProvider.currentZonedDateTime,
            relativeOrder = 0,
            status = MessageStatus.SENT.value,
            type = MessageType.OUTGOING.value,
            event = null,
            commentId = commentId,
            inboxItemId = null,
        )
}
