/*
 * Sends an outgoing support chat message to Zendesk and mirrors its progress in the local store.
 * run builds or reloads the message and attachment entities and saves them as SENDING. It then
 * uploads the attachment files for tokens, adds the comment with those tokens, moves the chat's
 * updatedAt to the comment timestamp, and saves the message with its commentId as SENT. An
 * exception from any step after the entities are built saves them as FAILED_ZENDESK instead.
 */
package com.soldevik.support.arch

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.uuid.UUIDProvider
import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.logger.Logger
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.models.ZendeskComment
import com.soldevik.support.session.models.MessageFormat
import com.soldevik.support.session.models.MessageStatus
import com.soldevik.support.session.models.MessageType
import com.soldevik.support.session.models.SupportChatMapper
import com.soldevik.support.session.models.SupportChatMessageOrigin
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class SendSupportChatMessageUseCaseImpl internal constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val addZendeskCommentUseCase: AddZendeskCommentUseCase,
    private val uploadZendeskAssetsUseCase: UploadZendeskAssetsUseCase,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper,
    private val uuidProvider: UUIDProvider,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    private val logger: Logger
) : BaseNoResultUseCase<SendSupportChatMessageUseCase.Params>(), SendSupportChatMessageUseCase {

    /**
     * Overrides the base use case's dispatcher with the io one from AppCoroutineDispatchers.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: SendSupportChatMessageUseCase.Params) {
        // Runs non-cancellable so that the final status of the message is always stored locally.
        withContext(NonCancellable) {
            // Built outside the try. If this throws, for example for a FailedMessage id with no
            // stored row, nothing is written and the exception leaves run.
            val (messageEntity, attachmentEntityList) = getMessageWithAttachmentsEntities(params)
            try {
                storeMessageWithStatus(
                    messageEntity,
                    attachmentEntityList,
                    MessageStatus.SENDING
                )
                // Each attachment entity's filename is what is uploaded. With no attachments an
                // empty list is passed on.
                val tokenAttachments = attachmentEntityList.map { it.filename }
                // getOrThrow turns a failed Result into an exception for the catch below, so no
                // comment is added when an upload fails.
                val tokenAttachmentList = uploadZendeskAssetsUseCase.invoke(
                    UploadZendeskAssetsUseCase.Params(tokenAttachments)
                ).getOrThrow()

                val zendeskComment = addZendeskCommentUseCase.invoke(
                    AddZendeskCommentUseCase.Params(
                        params.ticketId,
                        messageEntity.message,
                        params.supportCaseId,
                        tokenAttachmentList
                    )
                ).getOrThrow()
                // Runs before SENT is stored. A missing chat only logs and does not fail the send.
                updateSupportChat(
                    supportCaseId = messageEntity.supportCaseId,
                    zendeskComment = zendeskComment
                )

                // This writes the message with its commentId but still with SENDING status. The
                // next call writes it again with SENT and the attachments.
                val sentMessageEntity = updateMessageWithZendeskData(
                    messageEntity = messageEntity,
                    zendeskComment = zendeskComment
                )
                storeMessageWithStatus(
                    sentMessageEntity,
                    attachmentEntityList,
                    MessageStatus.SENT
                )
            } catch (e: Exception) {
                // Any exception from upload, comment or local writes ends here. The entity stored
                // is the one built before sending, without commentId.
                storeMessageWithStatus(
                    messageEntity,
                    attachmentEntityList,
                    MessageStatus.FAILED_ZENDESK
                )
            }
        }
    }

    /**
     * A FailedMessage retry reuses the stored entity and its attachments, keeping their ids. A
     * NewMessage gets a fresh entity, and its attachments are mapped to that entity's id with
     * SENDING status.
     */
    private suspend fun getMessageWithAttachmentsEntities(
        params: SendSupportChatMessageUseCase.Params
    ): Pair<SupportChatMessageEntity, List<SupportChatAttachmentsEntity>> {
        return when (params) {
            is SendSupportChatMessageUseCase.Params.FailedMessage -> {
                // The !! throws NullPointerException when no message with this id is stored.
                val messageEntity = supportChatLocalRepo.findCommentWithAttachments(params.messageId)!!
                messageEntity.message to messageEntity.attachments
            }
            is SendSupportChatMessageUseCase.Params.NewMessage -> {
                val loadingSupportChatMessageEntity = buildLoadingSupportChatMessageEntity(params)
                val loadingSupportChatAttachmentEntityList = params.attachments.map {
                    supportChatMapper.toSupportChatAttachmentsEntity(loadingSupportChatMessageEntity.id, params.supportCaseId, it, MessageStatus.SENDING)
                }
                loadingSupportChatMessageEntity to loadingSupportChatAttachmentEntityList
            }
        }
    }

    /**
     * Each call produces a new UUID string as the id and stamps the current zoned time. The entity
     * has ZENDESK origin, PLAIN_TEXT format, SENDING status and OUTGOING type.
     */
    private fun buildLoadingSupportChatMessageEntity(
        params: SendSupportChatMessageUseCase.Params.NewMessage
    ) = SupportChatMessageEntity(
        uuidProvider.getUuid().toString(),
        params.supportCaseId,
        SupportChatMessageOrigin.ZENDESK.value,
        null,
        params.message,
        MessageFormat.PLAIN_TEXT.value,
        currentZonedDateTimeProvider.currentZonedDateTime,
        0,
        MessageStatus.SENDING.value,
        MessageType.OUTGOING.value,
        null,
        null,
        null
    )

    private suspend fun updateMessageWithZendeskData(
        messageEntity: SupportChatMessageEntity,
        zendeskComment: ZendeskComment
    ): SupportChatMessageEntity {
        // The numeric commentId from Zendesk is stored as a string on a copy. The passed entity is
        // left unchanged for the caller's later store.
        val sentMessage = messageEntity.copy(commentId = zendeskComment.commentId.toString())
        supportChatLocalRepo.addMessages(listOf(sentMessage))
        return sentMessage
    }

    private suspend fun updateSupportChat(
        supportCaseId: String,
        zendeskComment: ZendeskComment
    ) {
        // Looks the chat up by supportCaseId. If none is found, it logs a warning that includes
        // the sent comment and returns without writing.
        val chatToUpdate = supportChatLocalRepo.findSupportChatBySupportCaseId(supportCaseId)
        if (chatToUpdate == null) {
            logger.warning(
                tag = javaClass.simpleName,
                message = """
                    We could not find supportCaseId ($supportCaseId) in database but
                    $zendeskComment was sent successfully."
                """.trimIndent()
            )
            return
        }

        // Only the nested chat's updatedAt changes, and it takes the comment's timestamp rather
        // than the device clock.
        val updatedSupportChat = chatToUpdate.copy(
            chat = chatToUpdate.chat.copy(
                updatedAt = zendeskComment.timestamp
            )
        )
        supportChatLocalRepo.addChat(updatedSupportChat)
    }

    /**
     * Copies the same status onto the message and every attachment, so they share one status. All
     * are stored together in one addMessage call.
     */
    private suspend fun storeMessageWithStatus(
        supportChatMessageEntity: SupportChatMessageEntity,
        attachments: List<SupportChatAttachmentsEntity>,
        messageStatus: MessageStatus
    ) {
        // Copies are stored, so callers keep their entity with its previous status, as the catch
        // block relies on.
        val statusMessage = supportChatMessageEntity.copy(status = messageStatus.value)
        val statusAttachments = attachments.map { it.copy(status = messageStatus.value) }
        supportChatLocalRepo.addMessage(
            supportChatMessageEntity = statusMessage,
            supportChatAttachmentsEntities = statusAttachments

        )
    }
}
