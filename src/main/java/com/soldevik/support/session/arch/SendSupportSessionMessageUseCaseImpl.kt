/*
 * Sends a guest's outgoing support chat message and keeps the local chat database in step with
 * each stage of the send. run picks one of two paths. Both build one local message entity with its
 * attachments and save it as SENDING, upload the attachments to Zendesk, submit the event to the
 * guest app API and then store the returned session. The ticket path also posts a Zendesk comment
 * between those two steps and stamps its id on the message. When the attachment upload, the
 * Zendesk comment or the API submission fails, the saved message and all its attachments are
 * rewritten with a failure status and a Failure is returned.
 */
package com.soldevik.support.session.arch

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.uuid.UUIDProvider
import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.arch.AddZendeskCommentUseCase
import com.soldevik.support.arch.UploadZendeskAssetsUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.session.arch.SendSupportSessionMessageUseCase.Params
import com.soldevik.support.models.UploadedZendeskAttachment
import com.soldevik.support.models.ZendeskComment
import com.soldevik.support.session.models.MessageFormat
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.MessageType
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportChatMessageOrigin
import com.soldevik.support.session.models.SupportSession
import com.soldevik.support.session.models.eventsHiddenFromZendesk
import com.soldevik.support.session.models.TransitionEventMapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The result is the SupportSession returned by the guest app API, not one built locally.
 */
class SendSupportSessionMessageUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val submitSupportSessionEventUseCase: SubmitSupportSessionEventUseCase,
    private val addZendeskCommentUseCase: AddZendeskCommentUseCase,
    private val uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper,
    private val uuidProvider: UUIDProvider,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
) : BaseResultUseCase<SupportSession, SendSupportSessionMessageUseCase.Params>(), SendSupportSessionMessageUseCase {
    /**
     * Runs on the IO dispatcher because every path does both network calls and database writes.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * The reservation is only needed for its id, which the final local store uses to key the chat.
     */
    override suspend fun run(params: Params): Result<SupportSession> {
        // This will complete the work even if the whole parent Job gets cancelled.
        return withContext(NonCancellable) {
            // getOrThrow turns a failed reservation lookup into an exception that leaves run
            // before anything is stored, so no SENDING row is written in that case.
            val reservation = getReservationUseCase(Unit).getOrThrow()

            // The Zendesk comment is skipped when there is no usable ticket id or when the event
            // maps to one hidden from Zendesk. For example, ticketId "123" with a hidden event
            // still takes the first branch, and so does a ticketId of "  ". Attachments are
            // uploaded to Zendesk on both paths.
            val sendMessageWithoutTicketId = params.ticketId.isNullOrBlank() || TransitionEventMapper.fromValue(params.event) in eventsHiddenFromZendesk
            if (sendMessageWithoutTicketId) {
                sendMessageWithoutTicketId(
                    reservation.id,
                    params,
                )
            } else {
                sendMessageWithTicketId(
                    reservation.id,
                    params,
                )
            }
        }
    }

    /**
     * Path without a Zendesk comment. The message keeps a null commentId, and any failure on this
     * path is marked FAILED_GUEST_APP.
     */
    private suspend fun sendMessageWithoutTicketId(
        reservationId: String,
        params: Params,
    ): Result<SupportSession> {

        // Builds the entity once. The same local id and attachment keys are reused by every later
        // status write and by the API submission.
        val commentWithAttachments = loadingSupportChatMessageEntity(params, SupportChatMessageOrigin.BLUEGROUND)
        // Saved before any network call, so the outgoing message and its attachments are already
        // stored while uploads run.
        storeMessageWithStatus(commentWithAttachments, MessageStatus.SENDING)

        val uploadAttachmentsResult = sendAttachmentsToZendesk(commentWithAttachments, MessageStatus.FAILED_GUEST_APP)
        if (uploadAttachmentsResult is Failure) {
            return uploadAttachmentsResult.conformToResultType()
        }

        // Failure has already returned above, so only Success reaches this cast.
        val uploadedAttachments = (uploadAttachmentsResult as Success).getOrThrow()

        val sendCommentToGuestAppApiResult = sendCommentToGuestAppApi(commentWithAttachments, uploadedAttachments)
        if (sendCommentToGuestAppApiResult is Failure) {
            return sendCommentToGuestAppApiResult.conformToResultType()
        }

        val supportSession = sendCommentToGuestAppApiResult.getOrThrow()
        // Stored only after the API call succeeds. A failure before this point leaves the row
        // holding a failure status.
        storeSupportSession(reservationId, supportSession, commentWithAttachments.attachments, params.event)

        return Success(supportSession)
    }

    /**
     * Path that posts a Zendesk comment. A failure is marked FAILED_ZENDESK up to and including
     * the comment, and FAILED_GUEST_APP after it, so the stored status shows which stage stopped.
     */
    private suspend fun sendMessageWithTicketId(
        reservationId: String,
        params: Params,
    ): Result<SupportSession> {

        val commentWithAttachments = loadingSupportChatMessageEntity(params, SupportChatMessageOrigin.ZENDESK)
        storeMessageWithStatus(commentWithAttachments, MessageStatus.SENDING)

        val uploadAttachmentsResult = sendAttachmentsToZendesk(commentWithAttachments, MessageStatus.FAILED_ZENDESK)
        if (uploadAttachmentsResult is Failure) {
            return uploadAttachmentsResult.conformToResultType()
        }

        val uploadedAttachments = (uploadAttachmentsResult as Success).getOrThrow()

        // This branch runs only when ticketId is neither null nor blank, so the non-null assertion
        // holds.
        val sendCommentToZendeskResult = sendCommentToZendesk(params.ticketId!!,
            params.supportSessionId,
            commentWithAttachments,
            uploadedAttachments)

        if (sendCommentToZendeskResult is Failure) {
            return sendCommentToZendeskResult.conformToResultType()
        }

        val zendeskComment = sendCommentToZendeskResult.getOrThrow()
        // The Zendesk comment id must be on the message before the API submission, because
        // sendCommentToGuestAppApi sends message.commentId.
        val updatesCommentWithAttachments = updateWithZendeskData(commentWithAttachments, zendeskComment)

        // Uses the updated entity, so a failure here stores the row with its Zendesk commentId as
        // well as the FAILED_GUEST_APP status.
        val sendCommentToGuestAppApiResult = sendCommentToGuestAppApi(updatesCommentWithAttachments, uploadedAttachments)
        if (sendCommentToGuestAppApiResult is Failure) {
            return sendCommentToGuestAppApiResult.conformToResultType()
        }

        val supportSession = sendCommentToGuestAppApiResult.getOrThrow()
        storeSupportSession(reservationId, supportSession, updatesCommentWithAttachments.attachments, params.event)

        return Success(supportSession)

    }

    /**
     * getOrThrow turns a failed result into an exception. The catch then records FAILED_ZENDESK
     * and wraps the exception back into a Failure, so callers only check the result type.
     */
    private suspend fun sendCommentToZendesk(
        ticketId: String,
        supportCaseId: String,
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        uploadedAttachments: List<UploadedZendeskAttachment>
    ): Result<ZendeskComment> {
        return try {
            Success(
                addZendeskCommentUseCase(
                    AddZendeskCommentUseCase.Params(
                        ticketId = ticketId,
                        comment = messageWithAttachmentsEntity.message.message,
                        supportCaseId = supportCaseId,
                        uploadedAttachments = uploadedAttachments,
                    )
                ).getOrThrow()
            )
        } catch (exception: Exception) {
            storeMessageWithStatus(messageWithAttachmentsEntity, MessageStatus.FAILED_ZENDESK)

            Failure(exception)
        }
    }

    /**
     * mobileClientId is the local UUID row id. commentId is null on the path without a ticket.
     */
    private suspend fun sendCommentToGuestAppApi(
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        uploadedAttachments: List<UploadedZendeskAttachment>
    ): Result<SupportSession> {
        return try {
            Success(
                submitSupportSessionEventUseCase(
                    SubmitSupportSessionEventUseCase.Params(
                        id = messageWithAttachmentsEntity.message.supportCaseId,
                        event = messageWithAttachmentsEntity.message.event!!,
                        message = messageWithAttachmentsEntity.message.message,
                        commentId = messageWithAttachmentsEntity.message.commentId,
                        mobileClientId = messageWithAttachmentsEntity.message.id,
                        uploadedAttachments = uploadedAttachments,
                    )
                ).getOrThrow()
            )
        } catch (exception: Exception) {
            storeMessageWithStatus(messageWithAttachmentsEntity, MessageStatus.FAILED_GUEST_APP)

            Failure(exception)
        }
    }

    /**
     * The failure status is passed in because the same upload runs on both paths but is marked
     * differently on each.
     */
    private suspend fun sendAttachmentsToZendesk(
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        failureStatus: MessageStatus
    ): Result<List<UploadedZendeskAttachment>> {
        return try {
            Success(
                uploadZendeskAssetsUseCase(
                    UploadZendeskAssetsUseCase.Params(
                        uriStrings = messageWithAttachmentsEntity.attachments.map { it.filename },
                    )
                ).getOrThrow()
            )
        } catch (exception: Exception) {
            storeMessageWithStatus(messageWithAttachmentsEntity, failureStatus)
            Failure(exception)
        }
    }

    /**
     * Only the message row is written again. The attachment entities are carried over unchanged in
     * the returned copy.
     */
    private suspend fun updateWithZendeskData(
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        zendeskComment: ZendeskComment
    ): SupportChatCommentWithAttachmentsEntity {

        val updatedMessage = messageWithAttachmentsEntity.message.copy(
            commentId = zendeskComment.commentId.toString(),
        )
        supportChatLocalRepo.addMessages(listOf(updatedMessage))

        return messageWithAttachmentsEntity.copy(message = updatedMessage)
    }

    /**
     * The entity starts with relativeOrder 0, no agent name, no commentId and no inbox item, with
     * every part in SENDING status.
     */
    private fun loadingSupportChatMessageEntity(
        params: Params,
        supportChatMessageOrigin: SupportChatMessageOrigin,
    ): SupportChatCommentWithAttachmentsEntity {
        // This UUID is the local row id, the key on every attachment row, and the mobileClientId
        // sent to the guest app API. Each call to run builds a new one.
        val commentId = uuidProvider.getUuid().toString()

        return SupportChatCommentWithAttachmentsEntity(
            message = SupportChatMessageEntity(
                id = commentId,
                supportCaseId = params.supportSessionId,
                origin = supportChatMessageOrigin.value,
                agentName = null,
                message = params.body,
                format = MessageFormat.PLAIN_TEXT.value,
                timestamp = currentZonedDateTimeProvider.currentZonedDateTime,
                relativeOrder = 0,
                status = MessageStatus.SENDING.value,
                type = MessageType.OUTGOING.value,
                event = params.event,
                commentId = null,
                inboxItemId = null,
            ),
            attachments = params.attachments.map {
                // Each attachment is keyed by the new local id and the session id, so the
                // attachments belong to this message.
                supportChatMapper.toSupportChatAttachmentsEntity(
                    commentId,
                    params.supportSessionId,
                    it,
                    MessageStatus.SENDING,
                )
            }
        )
    }

    /**
     * Writes the server's view of the session and its comments. Local attachment entities and the
     * event are passed in to be combined with it.
     */
    private suspend fun storeSupportSession(
        reservationId: String,
        supportSession: SupportSession,
        attachmentsEntities: List<SupportChatAttachmentsEntity>,
        event: String,
    ) {
        // updatedAt is replaced with the device's current time rather than any value taken from
        // the server response.
        val chat = supportChatMapper.toSupportChatEntity(
            reservationId = reservationId,
            supportSession = supportSession, // DB should be updated with actual support session values from server response  (vs from UI local value)
        ).let { result ->
            result.copy(
                chat = result.chat.copy(updatedAt = currentZonedDateTimeProvider.currentZonedDateTime)
            )
        }

        // The attachment entities come from the local message, not from the server response.
        val updatedComments = supportChatMapper.toSupportChatCommentWithAttachmentsEntity(
            supportSession = supportSession,
            attachmentsEntities = attachmentsEntities,
            event = event,
        )

        supportChatLocalRepo.updateSupportChat(chat, updatedComments)
    }

    /**
     * Message and attachments always get the same status. The same entity is passed in at each
     * stage, so each call repeats the same local id with a new status.
     */
    private suspend fun storeMessageWithStatus(
        messageWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity,
        messageStatus: MessageStatus,
    ) {
        val message = messageWithAttachmentsEntity.message.copy(
            status = messageStatus.value
        )

        val attachments = messageWithAttachmentsEntity.attachments.map {
            it.copy(
                status = messageStatus.value
            )
        }

        supportChatLocalRepo.addMessage(message, attachments)

    }
}
