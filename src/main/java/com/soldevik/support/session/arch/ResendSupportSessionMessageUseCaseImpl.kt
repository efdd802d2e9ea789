/*
 * Retries a support chat message that failed to send, choosing the retry path from the failure
 * status stored on the message. It loads the message with its attachments, then the chat found
 * through the message's support case id, and marks the message as sending. A Zendesk failure
 * re-uploads the attachments, adds the comment to the Zendesk ticket again, stores the returned
 * Zendesk comment id and then submits the event to the guest app API. A guest app failure
 * re-uploads the attachments and repeats only the guest app submission. Each failing step writes
 * the matching failed status to the message and its attachments; on success the returned session
 * is stored locally.
 */
package com.soldevik.support.session.arch

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.support.arch.AddZendeskCommentUseCase
import com.soldevik.support.arch.UploadZendeskAssetsUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import com.soldevik.support.session.arch.ResendSupportSessionMessageUseCase.Params
import com.soldevik.support.session.arch.ResendSupportSessionMessageUseCase.ResendSupportSessionException
import com.soldevik.support.models.UploadedZendeskAttachment
import com.soldevik.support.models.ZendeskComment
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.MessageStatusMapper
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class ResendSupportSessionMessageUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val addZendeskCommentUseCase: AddZendeskCommentUseCase,
    private val uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
    private val submitSupportSessionEventUseCase: SubmitSupportSessionEventUseCase,
    private val zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
) : BaseResultUseCase<SupportSession, ResendSupportSessionMessageUseCase.Params>(),
    ResendSupportSessionMessageUseCase {

    /**
     * Overrides the base use case's dispatcher with the IO dispatcher, since every step is
     * database or network work.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * NonCancellable means cancelling the caller does not stop the run partway, so it cannot leave
     * the stored message in SENDING between the first status write and the final one.
     */
    override suspend fun run(params: Params): Result<SupportSession> = withContext(NonCancellable) {
        // When the message row is not found, a ResendSupportSessionException failure is returned
        // before anything is written.
        val messageWithAttachmentsEntity =
            supportChatLocalRepo.findCommentWithAttachments(params.messageId)
                ?: return@withContext toFailure("Missing message")

        val supportChat = supportChatLocalRepo
            .findSupportChatBySupportCaseId(messageWithAttachmentsEntity.message.supportCaseId)
            ?.chat
            ?: return@withContext toFailure("Missing chat")

        // Only the two failed statuses are retried. For example, a message already in SENDING gets
        // a failure here and its stored status is left as it is.
        when (val status = MessageStatusMapper.fromValue(messageWithAttachmentsEntity.message.status)) {
            // This path needs the chat to already hold a Zendesk ticket id, because the comment is
            // added to that ticket.
            MessageStatus.FAILED_ZENDESK -> retryZendeskFlow(
                supportChat.reservationId,
                supportChat.ticketId!!,
                supportChat.supportCaseId,
                messageWithAttachmentsEntity
            )

            // FAILED_GUEST_APP is written when the guest app step fails after the Zendesk comment
            // succeeded, or when a guest app retry's upload fails. So this path does not add the
            // comment to Zendesk again.
            MessageStatus.FAILED_GUEST_APP -> retryGuestAppFlow(
                supportChat.reservationId,
                messageWithAttachmentsEntity
            )

            else -> toFailure("Attempted to resend message with $status status")
        }
    }

    private suspend fun retryZendeskFlow(
        reservationId: String,
        ticketId: String,
        supportCaseId: String,
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
    ): Result<SupportSession> {
        // Written before any network call so the stored message and attachments show SENDING while
        // the uploads run.
        updateStatusToSending(messageWithAttachmentsEntity)

        val uploadedAttachmentsResult = resendAttachmentsToZendesk(
            messageWithAttachmentsEntity,
            failureStatus = MessageStatus.FAILED_ZENDESK,
        )

        // The failed status was already written inside resendAttachmentsToZendesk, so the failure
        // only needs retyping to the session result type here.
        if (uploadedAttachmentsResult is Failure) {
            return uploadedAttachmentsResult.conformToResultType()
        }
        val uploadedAttachments = (uploadedAttachmentsResult as Success).data

        val commentResult = resendCommentToZendesk(
            ticketId,
            supportCaseId,
            messageWithAttachmentsEntity,
            uploadedAttachments
        )

        if (commentResult is Failure) {
            return commentResult.conformToResultType()
        }

        val zendeskComment = (commentResult as Success).getOrThrow()
        // The copy carries the Zendesk comment id. If the guest app step then fails, the status
        // write reuses this copy and keeps that id.
        val updatedMessageWithAttachmentsEntity =
            updateWithZendeskData(messageWithAttachmentsEntity, zendeskComment)

        // A failure here writes FAILED_GUEST_APP, so a later retry takes retryGuestAppFlow and
        // does not post a second Zendesk comment.
        val apiResult = resendCommentToGuestAppApi(updatedMessageWithAttachmentsEntity, uploadedAttachments)
        if (apiResult is Failure) {
            return apiResult.conformToResultType()
        }

        val supportSession = apiResult.getOrThrow()

        // The local attachments and event are passed along because the comment entity is rebuilt
        // from the returned session together with them.
        updateStatusToSent(
            reservationId,
            supportSession,
            updatedMessageWithAttachmentsEntity.attachments,
            updatedMessageWithAttachmentsEntity.message.event
        )
        // Returns the guest app result itself, so the caller receives the session the server sent
        // back.
        return apiResult
    }

    private suspend fun retryGuestAppFlow(
        reservationId: String,
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
    ): Result<SupportSession> {
        updateStatusToSending(messageWithAttachmentsEntity)

        val uploadedAttachmentsResult = resendAttachmentsToZendesk(
            messageWithAttachmentsEntity,
            failureStatus = MessageStatus.FAILED_GUEST_APP
        )

        if (uploadedAttachmentsResult is Failure) {
            return uploadedAttachmentsResult.conformToResultType()
        }
        val uploadedAttachments = (uploadedAttachmentsResult as Success).data

        // The original entity is used because this path has no new Zendesk comment id to record.
        val apiResult = resendCommentToGuestAppApi(messageWithAttachmentsEntity, uploadedAttachments)

        if (apiResult is Failure) {
            return apiResult.conformToResultType()
        }

        val supportSession = apiResult.getOrThrow()

        updateStatusToSent(
            reservationId,
            supportSession,
            messageWithAttachmentsEntity.attachments,
            messageWithAttachmentsEntity.message.event
        )

        return apiResult
    }

    private suspend fun updateStatusToSending(
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity
    ) = updateStatus(messageWithAttachmentsEntity, MessageStatus.SENDING)

    /**
     * The message and every attachment get the same status. For example, a message with two
     * attachments is written with three status values set to FAILED_ZENDESK.
     */
    private suspend fun updateStatus(
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        status: MessageStatus,
    ) {
        val messageEntity = messageWithAttachmentsEntity.message.copy(status = status.value)
        val attachmentsEntities = messageWithAttachmentsEntity.attachments.map { attachmentEntity ->
            attachmentEntity.copy(status = status.value)
        }
        supportChatLocalRepo.addMessage(messageEntity, attachmentsEntities)
    }

    private suspend fun resendCommentToZendesk(
        ticketId: String,
        supportCaseId: String,
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        uploadedAttachments: List<UploadedZendeskAttachment>,
    ): Result<ZendeskComment> {
        return try {
            val params = AddZendeskCommentUseCase.Params(
                ticketId = ticketId,
                comment = messageWithAttachmentsEntity.message.message,
                supportCaseId = supportCaseId,
                uploadedAttachments = uploadedAttachments
            )
            // getOrThrow turns a returned failure into an exception too, so both kinds end in
            // FAILED_ZENDESK below.
            val zendeskComment = addZendeskCommentUseCase(params).getOrThrow()
            Success(zendeskComment)
        } catch (ex: Exception) {
            updateStatus(messageWithAttachmentsEntity, MessageStatus.FAILED_ZENDESK)
            Failure(ex)
        }
    }

    private suspend fun resendCommentToGuestAppApi(
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        uploadedAttachments: List<UploadedZendeskAttachment>
    ): Result<SupportSession> {
        return try {
            // The arguments are positional. The message's event must be non-null, and the message
            // id is sent alongside the upload results from this run.
            val params = SubmitSupportSessionEventUseCase.Params(
                messageWithAttachmentsEntity.message.supportCaseId,
                messageWithAttachmentsEntity.message.event!!,
                messageWithAttachmentsEntity.message.message,
                null,
                messageWithAttachmentsEntity.message.id,
                uploadedAttachments
            )
            // getOrThrow turns a Failure into an exception, so the catch block below also handles
            // failed results.
            val result: SupportSession = submitSupportSessionEventUseCase.invoke(params).getOrThrow()
            Success(result)
        } catch (ex: Exception) {
            updateStatus(messageWithAttachmentsEntity, MessageStatus.FAILED_GUEST_APP)
            Failure(ex)
        }
    }

    private suspend fun resendAttachmentsToZendesk(
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        failureStatus: MessageStatus,
    ): Result<List<UploadedZendeskAttachment>> {
        return try {
            // Attachments are uploaded again by their stored filenames, so each retry sends fresh
            // upload results to Zendesk and to the guest app.
            val params = UploadZendeskAssetsUseCase.Params(messageWithAttachmentsEntity.attachments.map { it.filename })
            val uploadedAttachments = uploadZendeskAssetsUseCase(params).getOrThrow()
            Success(uploadedAttachments)
        } catch (ex: Exception) {
            // Writing the caller's failure status keeps the message on the retry path it started
            // from. For example, a guest app retry whose upload fails stays FAILED_GUEST_APP and
            // does not become FAILED_ZENDESK.
            updateStatus(messageWithAttachmentsEntity, failureStatus)
            Failure(ex)
        }
    }

    /**
     * updates the message so that commentId is always the zendesk id
     */
    private suspend fun updateWithZendeskData(
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        zendeskComment: ZendeskComment,
    ): SupportChatCommentWithAttachmentsEntity {
        // The numeric Zendesk id is stored as text, so a comment id of 123 becomes "123".
        val updatedMessage = messageWithAttachmentsEntity
            .message
            .copy(commentId = zendeskComment.commentId.toString())

        // Saved before the guest app submission, so the Zendesk id stays stored even if that later
        // step fails.
        supportChatLocalRepo.addMessages(listOf(updatedMessage))

        return messageWithAttachmentsEntity.copy(message = updatedMessage)
    }

    private suspend fun updateStatusToSent(
        reservationId: String,
        result: SupportSession,
        attachments: List<SupportChatAttachmentsEntity>,
        event: String?,
    ) {
        // store the returned session locally, with a fresh update time
        val supportChat = supportChatMapper.toSupportChatEntity(reservationId, result)
        // The update time comes from the injected provider, so the stored chat is stamped with the
        // time of this successful resend.
        val now = currentZonedDateTimeProvider.currentZonedDateTime
        val supportChatWithUpdatedUpdatedAt = supportChat.copy(
            chat = supportChat.chat.copy(
                updatedAt = now
            )
        )
        // The mapper builds the comment entity from the server session, attaching the local
        // attachment rows and event that the session does not carry.
        val commentWithAttachments = supportChatMapper.toSupportChatCommentWithAttachmentsEntity(
            supportSession = result,
            attachmentsEntities = attachments,
            event = event
        )
        // The chat and its comment are handed to the repository together in one call.
        supportChatLocalRepo.updateSupportChat(
            updatedSupportChat = supportChatWithUpdatedUpdatedAt,
            updatedSupportChatCommentsWithAttachments = commentWithAttachments
        )
    }

    /**
     * Used for problems found before any status write, so those failures leave the stored message
     * unchanged.
     */
    private fun toFailure(message: String): Failure<SupportSession> {
        return Failure(ResendSupportSessionException(message))
    }

}
