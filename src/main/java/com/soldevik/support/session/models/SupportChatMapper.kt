/*
 * Converts support-chat data between several shapes: app session models, backend support-case
 * responses, cleaning tasks with their follow-up tickets, ticket comments and inbox items become
 * database entities, and stored entities become the UI-facing SupportChat, SupportChatMessage and
 * SupportChatAttachment. Each public method is a pure mapping with no state shared between calls.
 * The one exception is the clock provider, which supplies a fallback date when a case response
 * carries no timestamps. Raw enum values are stored as strings or ints in the entities and parsed
 * back through the various *Mapper objects when reading.
 */
package com.soldevik.support.session.models

import com.soldevik.collections.addIfNotNull
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.guestapp.database.supportcase.FollowUpTicketEntity
import com.soldevik.guestapp.database.supportcase.SupportChatAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatCommentWithAttachmentsEntity
import com.soldevik.guestapp.database.supportcase.SupportChatEntity
import com.soldevik.guestapp.database.supportcase.SupportChatMessageEntity
import com.soldevik.guestapp.database.supportcase.SupportChatWithFollowUpsEntity
import com.soldevik.guestapp.database.task.TaskEntity
import com.soldevik.support.cases.arch.remote.SupportCaseMessageResponse
import com.soldevik.support.cases.arch.remote.SupportCaseResponse
import com.soldevik.support.cases.arch.remote.SupportCaseStateResponse
import com.soldevik.support.cases.models.SupportCaseStatus
import com.soldevik.support.cases.models.SupportCaseStatusMapper
import com.soldevik.support.cleaning.arch.remote.CleaningFollowUpTicketResponse
import com.soldevik.support.models.AttachmentToSend
import com.soldevik.support.models.ZendeskComment
import com.soldevik.support.models.ZendeskTicket
import com.soldevik.support.models.ZendeskTicketStatus
import com.soldevik.support.models.ZendeskTicketStatusMapper
import com.soldevik.support.models.activeZendeskTicketStatuses
import org.threeten.bp.ZonedDateTime

/**
 * Stateless mapper whose only dependency, the clock provider, is consulted solely as the last
 * fallback in the createdAt/updatedAt derivations for case responses, so those results depend on
 * the current time only when a response has no comment, states or current state.
 */
class SupportChatMapper(
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider
) {

    /**
     * Builds the domain chat from a stored chat plus its follow-up rows, parsing each raw status
     * back into its enum; a null stored case status stays null instead of going through the
     * mapper.
     */
    fun toSupportChat(supportChatEntity: SupportChatWithFollowUpsEntity) =
        SupportChat(
            supportCaseId = supportChatEntity.chat.supportCaseId,
            title = supportChatEntity.chat.title,
            supportChatType = SupportChatTypeMapper.fromRawValue(supportChatEntity.chat.supportChatType),
            supportCaseStatus = supportChatEntity.chat.supportCaseStatus?.let {
                SupportCaseStatusMapper.fromRawValue(it)
            },
            supportSessionStatus = SupportSessionStatusMapper.fromRawValue(supportChatEntity.chat.supportSessionStatus),
            isStoredInBackend = supportChatEntity.chat.isStoredInBackend,
            reservationId = supportChatEntity.chat.reservationId,
            ticketId = supportChatEntity.chat.ticketId,
            followUpTickets = supportChatEntity.followUpTickets.sortedBy { it.order }.mapNotNull { it.ticketId },
            hasPendingFollowUp = supportChatEntity.chat.hasPendingFollowUp,
            read = supportChatEntity.chat.read,
            createdAt = supportChatEntity.chat.createdAt,
            updatedAt = supportChatEntity.chat.updatedAt
        )

    /**
     * Maps a locally created session into a chat that is marked stored in backend, already read
     * and without follow-ups; both created and updated take the current state's timestamp.
     */
    fun toSupportChatEntity(
        reservationId: String,
        supportSession: SupportSession
    ) = SupportChatWithFollowUpsEntity(
        chat = SupportChatEntity(
            supportCaseId = supportSession.id,
            title = supportSession.title,
            supportCaseStatus = mapCaseStatus(supportSession).rawValue,
            supportSessionStatus = supportSession.status.rawValue,
            supportChatType = SupportChatType.CHAT.rawValue,
            isStoredInBackend = true,
            reservationId = reservationId,
            ticketId = supportSession.ticketId,
            hasPendingFollowUp = false,
            read = true,
            createdAt = supportSession.currentState.timestamp,
            updatedAt = supportSession.currentState.timestamp
        ),
        followUpTickets = listOf()
    )

    /**
     * Branch order matters: any session that already has a ticketId counts as ACTIVE even when its
     * status is also in the archived set, and only sessions without a ticket fall through to the
     * status sets.
     */
    private fun mapCaseStatus(supportSession: SupportSession): SupportCaseStatus = when {
        supportSession.ticketId != null -> SupportCaseStatus.ACTIVE
        STATUSES_WITH_TICKET_CREATION.contains(supportSession.status) -> SupportCaseStatus.ACTIVE
        STATUSES_FOR_ARCHIVED_CHAT.contains(supportSession.status) -> SupportCaseStatus.ARCHIVED
        else -> SupportCaseStatus.UNDEFINED
    }

    /**
     * Maps a backend case into a chat row; the optional updatedAt lets a caller keep a newer local
     * timestamp so a refresh never moves the chat's last update backwards.
     */
    fun toSupportChatEntity(
        supportCaseResponse: SupportCaseResponse,
        read: Boolean,
        updatedAt: ZonedDateTime? = null
    ): SupportChatWithFollowUpsEntity {
        // True only when a follow-up ticket exists, has a ticketId and already has at least one
        // message; a follow-up with an id but no messages still gets a row below but is not
        // flagged pending.
        val followUpTickets = with(supportCaseResponse.followUpTicket) {
            this != null && this.ticketId != null && this.messages.isNotEmpty()
        }
        val lastUpdateAtFromResponse = supportCaseResponse.updatedAt()
        // Keeps the later of the two instants: passed 12:00 against a response value of 11:00
        // gives 12:00, while equal or earlier passed values give the response value.
        val lastUpdatedAt = updatedAt?.let {
            if (it.isAfter(lastUpdateAtFromResponse)) {
                it
            } else {
                lastUpdateAtFromResponse
            }
        } ?: lastUpdateAtFromResponse
        return SupportChatWithFollowUpsEntity(
            chat = SupportChatEntity(
                supportCaseId = supportCaseResponse.id,
                title = supportCaseResponse.title,
                supportCaseStatus = supportCaseResponse.status,
                supportSessionStatus = SupportSessionStatus.UNDEFINED.rawValue,
                supportChatType = SupportChatType.CHAT.rawValue,
                isStoredInBackend = true,
                reservationId = supportCaseResponse.reservationId,
                ticketId = supportCaseResponse.ticketId,
                hasPendingFollowUp = followUpTickets,
                read = read,
                createdAt = supportCaseResponse.createdAt(),
                updatedAt = lastUpdatedAt
            ),
            followUpTickets = listOfNotNull(supportCaseResponse.followUpTicket?.ticketId?.let {
                FollowUpTicketEntity(
                    ticketId = it,
                    order = 1,
                    supportCaseId = supportCaseResponse.id
                )
            })
        )
    }

    /**
     * Maps a cleaning task into a CLEANING chat whose case id and ticket id both come from the
     * task's ticketId, with the case status derived from the ticket list instead of being passed
     * in.
     */
    fun toSupportChatEntity(
        parentTask: TaskEntity,
        hasPendingFollowUp: Boolean,
        followUpTickets: List<CleaningFollowUpTicketResponse>,
        zendeskTickets: List<ZendeskTicket>,
        read: Boolean,
        isStoredInBackend: Boolean,
        updatedAt: ZonedDateTime
    ) =
        SupportChatWithFollowUpsEntity(
            chat = SupportChatEntity(
                supportCaseId = parentTask.ticketId,
                title = null,
                supportCaseStatus = computeSupportChatCase(tickets = zendeskTickets).rawValue,
                supportSessionStatus = SupportSessionStatus.UNDEFINED.rawValue,
                supportChatType = SupportChatType.CLEANING.rawValue,
                isStoredInBackend = isStoredInBackend,
                reservationId = parentTask.reservationId,
                ticketId = parentTask.ticketId,
                hasPendingFollowUp = hasPendingFollowUp,
                read = read,
                createdAt = parentTask.createdAt,
                updatedAt = updatedAt
            ),
            followUpTickets = followUpTickets.map {
                // Each follow-up keeps the order sent by the backend, which toSupportChat later
                // sorts on.
                FollowUpTicketEntity(
                    ticketId = it.followUpTicketId,
                    order = it.order,
                    supportCaseId = parentTask.ticketId
                )
            }
        )

    /**
     * Reduces several ticket statuses to one case status by precedence: any active one wins, then
     * any SOLVED gives PENDING, and only a non-empty all-CLOSED set is ARCHIVED; for example
     * [SOLVED, CLOSED] gives PENDING and an empty list gives UNDEFINED.
     */
    private fun computeSupportChatCase(tickets: List<ZendeskTicket>): SupportCaseStatus {
        val statuses = tickets.map { ZendeskTicketStatusMapper.fromValue(it.status) }.distinct()
        return when {
            statuses.any { it in activeZendeskTicketStatuses } -> SupportCaseStatus.ACTIVE
            statuses.any { it == ZendeskTicketStatus.SOLVED } -> SupportCaseStatus.PENDING
            // The isNotEmpty check is needed because all on an empty list is true, which would
            // otherwise archive a chat with no tickets.
            statuses.isNotEmpty() && statuses.all { it == ZendeskTicketStatus.CLOSED } -> SupportCaseStatus.ARCHIVED
            else -> SupportCaseStatus.UNDEFINED
        }
    }

    /**
     * Wraps the session's current state in message entities, attaching the given attachments to
     * the outgoing title message only.
     */
    fun toSupportChatCommentWithAttachmentsEntity(
        supportSession: SupportSession,
        attachmentsEntities: List<SupportChatAttachmentsEntity>,
        event: String?
    ) = mutableListOf<SupportChatCommentWithAttachmentsEntity>().apply {
        addAll(
            mapToSupportChatMessageEntities(
                currentState = supportSession.currentState,
                parentId = supportSession.id,
                attachmentsEntities = attachmentsEntities,
                event = event
            )
        )
    }

    /**
     * Flattens a case response into one message list in a fixed sequence: the initial comment,
     * each past state, the current state, then follow-up messages.
     */
    fun toSupportChatMessageEntity(supportCaseResponse: SupportCaseResponse): List<SupportChatMessageEntity> {

        val messages = mutableListOf<SupportChatMessageEntity>()

        // The initial comment is optional and is skipped instead of adding a null.
        messages.addIfNotNull(
            obj = supportCaseResponse.cxComment?.mapCXMessage(
                parentId = supportCaseResponse.id
            )
        )

        // Each state contributes its own outgoing title message followed by its replies, so
        // relativeOrder restarts at 0 for every state and only orders messages within that state.
        messages.addAll(supportCaseResponse.states.map {
            it.mapToSupportChatMessageEntity(supportCaseResponse.id)
        }.flatten())

        supportCaseResponse.currentState?.let {
            messages.addAll(
                it.mapToSupportChatMessageEntity(supportCaseResponse.id)
            )
        }

        supportCaseResponse.followUpTicket?.let {
            messages.addAll(
                it.messages.mapToSupportChatMessageEntities(
                    supportCaseResponse.id
                )
            )
        }

        return messages
    }

    /**
     * Pairs a stored message with its attachments for display, converting each one independently.
     */
    fun toMessageAndAttachments(supportChatCommentWithAttachmentsEntity: SupportChatCommentWithAttachmentsEntity) =
        toMessage(supportChatCommentWithAttachmentsEntity.message) to
                supportChatCommentWithAttachmentsEntity.attachments.map { toAttachment(it) }

    /**
     * Origin and format are passed through whatever their mappers return, while status and type
     * are forced non-null; if either of those mappers returns null, the !! throws
     * NullPointerException and the whole conversion fails.
     */
    fun toMessage(message: SupportChatMessageEntity) = SupportChatMessage(
        id = message.id,
        supportCaseId = message.supportCaseId,
        origin = message.origin.let {
            SupportChatMessageOriginMapper.fromValue(it)
        },
        agentName = message.agentName,
        message = message.message,
        format = message.format.let {
            MessageFormatMapper.fromValue(it)
        },
        timestamp = message.timestamp,
        relativeOrder = message.relativeOrder,
        status = message.status.run {
            MessageStatusMapper.fromValue(this)
        }!!,
        type = message.type.run {
            MessageTypeMapper.fromValue(this)
        }!!,
        event = message.event,
        inboxItemId = message.inboxItemId
    )

    /**
     * A missing thumbnail falls back to the full content URL, so the UI always has an image
     * source. An unparseable status has the same !! behaviour as in toMessage.
     */
    fun toAttachment(attachment: SupportChatAttachmentsEntity) =
        SupportChatAttachment(
            filename = attachment.filename,
            commentId = attachment.messageId,
            fileSize = attachment.fileSize,
            contentUrl = attachment.contentUrl,
            thumbnailUrl = attachment.thumbnailUrl ?: attachment.contentUrl,
            contentType = attachment.contentType,
            status = MessageStatusMapper.fromValue(attachment.status)!!
        )

    /**
     * Builds the local row for an attachment being sent: the file path is stored as contentUrl,
     * and the status comes from the caller so the attachment can track the state of its message.
     */
    fun toSupportChatAttachmentsEntity(
        messageId: String,
        supportCaseId: String,
        attachment: AttachmentToSend,
        messageStatus: MessageStatus,
    ) =
        SupportChatAttachmentsEntity(
            filename = attachment.fileName,
            messageId = messageId,
            supportCaseId = supportCaseId,
            fileSize = attachment.fileSize,
            contentUrl = attachment.filePath,
            thumbnailUrl = attachment.thumbnailUri,
            contentType = attachment.contentType,
            status = messageStatus.value
        )

    /**
     * Produces one row per comment attachment, all linked to the given messageId, which callers
     * set to the comment id so it matches the message's id; a comment without attachments yields
     * an empty list.
     */
    private fun toSupportChatAttachmentsEntity(
        messageId: String,
        supportCaseId: String,
        zendeskComment: ZendeskComment,
        messageStatus: MessageStatus
    ) =
        zendeskComment.attachments.map { zendeskAttachment ->
            SupportChatAttachmentsEntity(
                filename = zendeskAttachment.filename,
                messageId = messageId,
                supportCaseId = supportCaseId,
                fileSize = zendeskAttachment.fileSize,
                contentUrl = zendeskAttachment.contentUrl,
                thumbnailUrl = zendeskAttachment.thumbnailUrl,
                contentType = zendeskAttachment.contentType,
                status = messageStatus.value
            )
        }

    /**
     * Turns a session state into entries: a non-null, non-blank title becomes the user's outgoing
     * message at relativeOrder 0 carrying the attachments, and the replies follow at 1..n with
     * none attached.
     */
    private fun mapToSupportChatMessageEntities(
        currentState: CurrentState,
        parentId: String,
        attachmentsEntities: List<SupportChatAttachmentsEntity>,
        event: String?
    ): List<SupportChatCommentWithAttachmentsEntity> {

        val message = mutableListOf<SupportChatCommentWithAttachmentsEntity>()

        // With a null or blank title no outgoing message is written, and the supplied attachments
        // are dropped along with it.
        currentState.title?.let { title ->
            if (title.isBlank()) return@let

            // The id is the client-generated id, so a message written before the backend answered
            // can be matched to the same row later.
            val messageEntity = SupportChatMessageEntity(
                id = currentState.mobileClientId,
                supportCaseId = parentId,
                origin = SupportChatMessageOrigin.BLUEGROUND.value,
                agentName = null,
                message = title,
                format = MessageFormat.PLAIN_TEXT.value,
                timestamp = currentState.timestamp,
                relativeOrder = 0,
                status = MessageStatus.SENT.value,
                type = MessageType.OUTGOING.value,
                event = event,
                commentId = currentState.commentId,
                inboxItemId = null
            )
            // Copies are marked SENT because the state comes back from the backend, meaning the
            // upload finished; the caller's list is left unchanged.
            val snapshotAttachmentEntities = attachmentsEntities
                .map { it.copy(status = MessageStatus.SENT.value) }

            message.add(
                SupportChatCommentWithAttachmentsEntity(
                    message = messageEntity,
                    attachments = snapshotAttachmentEntities
                )
            )
        }

        val mappedMessages = currentState.messages.mapToSupportChatMessageEntity(parentId)
        message.addAll(mappedMessages.map { messageEntity ->
            SupportChatCommentWithAttachmentsEntity(
                message = messageEntity,
                attachments = listOf()
            )
        })

        return message
    }

    /**
     * Replies are numbered from 1 so they sort after the title message, which always takes 0;
     * three replies get 1, 2 and 3.
     */
    private fun List<Message>.mapToSupportChatMessageEntity(parentId: String): List<SupportChatMessageEntity> =
        mapIndexed { index, message ->
            SupportChatMessageEntity(
                id = message.id,
                supportCaseId = parentId,
                origin = SupportChatMessageOrigin.BLUEGROUND.value,
                agentName = null,
                message = message.text,
                format = message.format.value,
                timestamp = message.timestamp,
                relativeOrder = index + 1,
                status = MessageStatus.SENT.value,
                type = MessageType.INCOMING.value,
                event = null,
                commentId = null,
                inboxItemId = null
            )
        }

    /**
     * The creation date is the first of these that exists: the initial comment's timestamp, the
     * earliest state timestamp, the current state's timestamp, then the current time. For states
     * at 10:00, 09:00 and 11:00 the reduce keeps 09:00.
     */
    private fun SupportCaseResponse.createdAt() =
        this.cxComment?.timestamp
            ?: this.states.takeIf { it.isNotEmpty() }?.reduce { acc, state ->
                if (acc.timestamp > state.timestamp) state else acc
            }?.timestamp
            ?: this.currentState?.timestamp
            ?: currentZonedDateTimeProvider.currentZonedDateTime

    /**
     * Mirrors createdAt with the precedence reversed: the current state first, then the latest
     * state (for 10:00, 09:00 and 11:00 it keeps 11:00), then the initial comment, then the
     * current time.
     */
    private fun SupportCaseResponse.updatedAt() =
        this.currentState?.timestamp
            ?: this.states.takeIf { it.isNotEmpty() }?.reduce { acc, state ->
                if (acc.timestamp < state.timestamp) state else acc
            }?.timestamp
            ?: cxComment?.timestamp
            ?: currentZonedDateTimeProvider.currentZonedDateTime

    /**
     * The initial comment is stored as an incoming message at relativeOrder 0, with its id
     * doubling as commentId and its author shown as agent name.
     */
    private fun SupportCaseMessageResponse.mapCXMessage(parentId: String) =
        SupportChatMessageEntity(
            id = this.id,
            supportCaseId = parentId,
            origin = SupportChatMessageOrigin.BLUEGROUND.value,
            agentName = this.author,
            message = this.text,
            format = MessageFormatMapper.fromValue(
                this.format
            ).value,
            timestamp = this.timestamp,
            relativeOrder = 0,
            status = MessageStatus.SENT.value,
            type = MessageType.INCOMING.value,
            event = null,
            commentId = this.id,
            inboxItemId = null
        )

    /**
     * Builds the same title-then-replies sequence as the session mapping, but from a response
     * state and without event or attachments.
     */
    private fun SupportCaseStateResponse.mapToSupportChatMessageEntity(parentId: String) =
        mutableListOf<SupportChatMessageEntity>().apply {
            // Written with a labelled this because inside apply the plain this is the list being
            // filled, not the state.
            this@mapToSupportChatMessageEntity.title?.let {
                if (it.isNotBlank()) {
                    this.add(
                        SupportChatMessageEntity(
                            id = this@mapToSupportChatMessageEntity.mobileClientId,
                            supportCaseId = parentId,
                            origin = SupportChatMessageOrigin.BLUEGROUND.value,
                            agentName = null,
                            message = it,
                            format = MessageFormat.PLAIN_TEXT.value,
                            timestamp = this@mapToSupportChatMessageEntity.timestamp,
                            relativeOrder = 0,
                            status = MessageStatus.SENT.value,
                            type = MessageType.OUTGOING.value,
                            event = null,
                            commentId = this@mapToSupportChatMessageEntity.commentId,
                            inboxItemId = null
                        )
                    )
                }
            }
            // Unlike the session path, reply formats arrive raw and are parsed and re-serialised
            // through MessageFormatMapper.
            val mappedMessages =
                this@mapToSupportChatMessageEntity.messages.mapIndexed { index, message ->
                    SupportChatMessageEntity(
                        id = message.id,
                        supportCaseId = parentId,
                        origin = SupportChatMessageOrigin.BLUEGROUND.value,
                        agentName = null,
                        message = message.text,
                        format = MessageFormatMapper.fromValue(message.format).value,
                        timestamp = message.timestamp,
                        relativeOrder = index + 1,
                        status = MessageStatus.SENT.value,
                        type = MessageType.INCOMING.value,
                        event = null,
                        commentId = null,
                        inboxItemId = null
                    )
                }
            addAll(mappedMessages)
        }

    /**
     * Maps a ticket that has no backend case record: isStoredInBackend is false, there is no
     * title, and the update time is the ticket's last message time.
     */
    fun toSupportChatEntity(
        supportCaseId: String,
        zendeskTicket: ZendeskTicket,
        reservationId: String,
        isRead: Boolean
    ) = SupportChatWithFollowUpsEntity(
        chat = SupportChatEntity(
            supportCaseId = supportCaseId,
            title = null,
            supportCaseStatus = zendeskTicket.status.toSupportCaseStatus().rawValue,
            supportSessionStatus = SupportSessionStatus.UNDEFINED.rawValue,
            supportChatType = SupportChatType.CHAT.rawValue,
            isStoredInBackend = false,
            reservationId = reservationId,
            ticketId = zendeskTicket.ticketId,
            hasPendingFollowUp = false,
            read = isRead,
            createdAt = zendeskTicket.createdAt,
            updatedAt = zendeskTicket.lastMessageAt
        ),
        followUpTickets = listOf()
    )

    /**
     * Pairs a ticket comment with its attachments, all keyed by the comment id as a string so the
     * message and its files stay linked.
     */
    fun toSupportChatCommentWithAttachmentsEntity(
        supportCaseId: String,
        zendeskComment: ZendeskComment
    ) =
        SupportChatCommentWithAttachmentsEntity(
            message = zendeskComment.toSupportChatMessageEntity(supportCaseId),
            attachments = toSupportChatAttachmentsEntity(
                messageId = zendeskComment.commentId.toString(),
                supportCaseId = supportCaseId,
                zendeskComment = zendeskComment,
                messageStatus = MessageStatus.SENT
            )
        )

    /**
     * A null comment body becomes an empty string because the message field takes a String. The
     * direction follows the author: agent comments are INCOMING and anything else, including null,
     * is OUTGOING.
     */
    private fun ZendeskComment.toSupportChatMessageEntity(
        supportCaseId: String
    ) =
        SupportChatMessageEntity(
            id = this.commentId.toString(),
            supportCaseId = supportCaseId,
            origin = SupportChatMessageOrigin.ZENDESK.value,
            agentName = this.agentName,
            message = this.body ?: "",
            format = MessageFormat.PLAIN_TEXT.value,
            timestamp = this.timestamp,
            relativeOrder = 0,
            status = MessageStatus.SENT.value,
            type = when (this.isFromAgent) {
                true -> MessageType.INCOMING.value
                else -> MessageType.OUTGOING.value
            },
            event = null,
            commentId = this.commentId.toString(),
            inboxItemId = null
        )

    /**
     * Converts a raw ticket status for a single ticket: new and open tickets are active, solved
     * ones are pending and closed ones are archived.
     */
    private fun String.toSupportCaseStatus() = when (this.run {
        ZendeskTicketStatusMapper.fromValue(this)
    }) {
        ZendeskTicketStatus.NEW, ZendeskTicketStatus.OPEN -> SupportCaseStatus.ACTIVE
        ZendeskTicketStatus.SOLVED -> SupportCaseStatus.PENDING
        ZendeskTicketStatus.CLOSED -> SupportCaseStatus.ARCHIVED
    }

    /**
     * Returns null, and so no message, when there is no case id or when the inbox body is null or
     * blank; otherwise the body is stored as HTML.
     */
    internal fun toSupportChatMessageEntity(supportCaseId: String?, inboxItemTuple: InboxItemTuple) =
        supportCaseId?.let {
            inboxItemTuple.body?.takeIf { it.isNotBlank() }?.let { body ->
                SupportChatMessageEntity(
                    id = inboxItemTuple.itemId.toString(),
                    supportCaseId = supportCaseId,
                    origin = SupportChatMessageOrigin.BLUEGROUND.value,
                    agentName = null,
                    message = body,
                    format = MessageFormat.HTML.value,
                    timestamp = inboxItemTuple.createdAt,
                    relativeOrder = 0,
                    status = MessageStatus.SENT.value,
                    type = MessageType.INCOMING.value,
                    event = null,
                    commentId = null,
                    inboxItemId = inboxItemTuple.itemId
                )
            }
        }


    /**
     * Follow-up messages keep the type and commentId sent by the backend instead of a fixed
     * INCOMING type, so they can be either direction; they are numbered from 1, like the other
     * reply lists.
     */
    private fun List<SupportCaseMessageResponse>.mapToSupportChatMessageEntities(parentId: String) =
        mapIndexed { index, message ->
            SupportChatMessageEntity(
                id = message.id,
                supportCaseId = parentId,
                origin = SupportChatMessageOrigin.BLUEGROUND.value,
                agentName = null,
                message = message.text,
                format = MessageFormatMapper.fromValue(
                    message.format
                ).value,
                timestamp = message.timestamp,
                relativeOrder = index + 1,
                status = MessageStatus.SENT.value,
                type = message.type,
                event = null,
                commentId = message.commentId,
                inboxItemId = null
            )
        }
}
