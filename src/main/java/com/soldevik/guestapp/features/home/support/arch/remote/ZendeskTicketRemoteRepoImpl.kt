/*
 * Turns the callback-based Zendesk SDK request and upload gateways into suspend functions. Each
 * call passes the gateway a ZendeskCallbackImp built from the coroutine continuation, a mapper for
 * the SDK result and an error mapper that logs. Ticket reads first fetch the device's request
 * updates. They then keep only requests whose visibility custom field is true and whose
 * booking-code field is non-blank, and mark the others read. Uploads wait for compression of the
 * file first. An uploaded attachment carries a pending comment id until addComment copies it with
 * the new comment's real id.
 */
package com.soldevik.guestapp.features.home.support.arch.remote

import com.soldevik.buildconfigprovider.BuildConfigLongFieldKey
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.compression.CompressionManager
import com.soldevik.enums.attachment.AttachmentTypeMapper
import com.soldevik.enums.attachment.fromMimeType
import com.soldevik.filesystem.FileSystem
import com.soldevik.guestapp.core.clock.ext.toDate
import com.soldevik.guestapp.features.zendesk.ZendeskCallbackImp
import com.soldevik.logger.Logger
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import com.soldevik.support.models.UploadedZendeskAttachment
import com.soldevik.support.models.ZendeskAttachmentMapper
import com.soldevik.support.models.ZendeskComment
import com.soldevik.support.models.ZendeskCommentMapper
import com.soldevik.support.models.ZendeskTicket
import com.soldevik.support.models.ZendeskTicketMapper
import com.soldevik.zendesk.arch.RequestProviderGateway
import com.soldevik.zendesk.arch.UploadProviderGateway
import kotlinx.coroutines.suspendCancellableCoroutine
import org.threeten.bp.ZonedDateTime
import zendesk.support.Comment
import zendesk.support.CommentsResponse
import zendesk.support.EndUserComment
import zendesk.support.Request
import zendesk.support.RequestUpdates
import zendesk.support.UploadResponse

/**
 * Both custom field ids are read once from build config at construction, and every visibility and
 * booking-code check compares against them.
 */
internal class ZendeskTicketRemoteRepoImpl(
    private val fileSystem: FileSystem,
    private val ticketMapper: ZendeskTicketMapper,
    private val commentMapper: ZendeskCommentMapper,
    private val attachmentMapper: ZendeskAttachmentMapper,
    private val requestProviderGateway: RequestProviderGateway,
    private val uploadProviderGateway: UploadProviderGateway,
    private val compressionManager: CompressionManager,
    private val buildConfigProvider: BuildConfigProvider,
    private val logger: Logger
) : ZendeskTicketRemoteRepo {

    /**
     * A request counts as visible only when the custom field with this id has a boolean value of
     * exactly true.
     */
    private val zendeskIsVisibleFieldId =
        buildConfigProvider.get(BuildConfigLongFieldKey.ZendeskIsVisibleField)
    /**
     * Requests lacking a non-blank string in the field with this id are filtered out, which lets
     * filterVisibleTickets read the booking code with !!.
     */
    private val zendeskBookingCodeFieldId =
        buildConfigProvider.get(BuildConfigLongFieldKey.ZendeskBookingCodeField)
    private val tag = javaClass.simpleName

    override suspend fun addComment(
        ticketId: String,
        message: String,
        uploadedAttachments: List<UploadedZendeskAttachment>
    ): ZendeskComment {
        // Attachments are referenced only by the tokens that uploadAttachment returned, so files
        // must be uploaded before the comment is added.
        val endUserComment = EndUserComment().apply {
            this.value = message
            this.attachments = uploadedAttachments.map { it.token }
        }

        // A null comment becomes AddCommentException. Each uploaded attachment still holds
        // PENDING_COMMENT_ID and is copied with the new comment's id: two attachments at -1 and a
        // comment with id 42 both end up with commentId 42. comment.id is only read inside map, so
        // it is never touched when there are no attachments.
        val mapper: (Comment?) -> ZendeskComment = { comment ->
            if (comment == null) throw AddCommentException()
            val zendeskAttachments = uploadedAttachments.map { uploadedAttachment ->
                val commentId = comment.id!!
                uploadedAttachment.attachment.copy(commentId = commentId)
            }
            commentMapper.toZendeskComment(null, false, comment, zendeskAttachments)
        }

        // Only logs with the ticket id for context; it returns Unit and builds no result.
        val errorMapper: (Throwable) -> Unit = { throwable ->
            logger.error(
                tag,
                "Zendesk sdk add comment: $throwable",
                mapOf("ticketId" to ticketId)
            )
        }

        logger.info(
            tag,
            "Zendesk sdk attempt to add comment",
            mapOf("ticketId" to ticketId)
        )
        // Suspends until the gateway reports back through the callback.
        return suspendCancellableCoroutine { continuation ->
            requestProviderGateway.addComment(
                ticketId,
                endUserComment,
                ZendeskCallbackImp(continuation, mapper, errorMapper)
            )
        }
    }

    override suspend fun getAllTickets(): List<ZendeskTicket> {
        // The updates are fetched before the requests, so each call makes two sequential SDK round
        // trips.
        val updates = checkForUpdates()

        // A null list from the SDK yields an empty list instead of failing.
        val mapper: (List<Request>?) -> List<ZendeskTicket> = { tickets ->
            tickets?.let { filterVisibleTickets(it, updates) } ?: emptyList()
        }

        val errorMapper: (Throwable) -> Unit = { throwable ->
            logger.error(tag, "Zendesk sdk fetch all requests: $throwable")
        }

        logger.info(tag, "Zendesk sdk attempt to fetch all requests")
        return suspendCancellableCoroutine { continuation ->
            requestProviderGateway.getAllRequests(
                ZendeskCallbackImp(continuation, mapper, errorMapper)
            )
        }
    }

    override suspend fun getUpdatedTickets(): List<ZendeskTicket> {
        val updatedTickets = mutableListOf<ZendeskTicket>()
        val updates = checkForUpdates()

        // getTicket calls checkForUpdates again for every id, so three updated ids cost seven
        // sequential SDK calls. Ids that resolve to null or to invisible requests are dropped.
        updates.requestUpdates.keys.forEach { ticketId ->
            getTicket(ticketId)?.let { updatedTickets.add(it) }
        }

        return updatedTickets
    }

    /**
     * Fetches the request updates for this device.
     */
    private suspend fun checkForUpdates(): RequestUpdates {
        // A null response is replaced by an empty RequestUpdates, so callers always get a non-null
        // value to iterate and query.
        val mapper: (RequestUpdates?) -> RequestUpdates = { requestUpdates ->
            requestUpdates ?: RequestUpdates(emptyMap())
        }

        val errorMapper: (Throwable) -> Unit = { throwable ->
            logger.error(tag, "Zendesk sdk fetch updated requests: $throwable")
        }

        logger.info(tag, "Zendesk sdk attempt to fetch updated requests")
        return suspendCancellableCoroutine { continuation ->
            requestProviderGateway.getUpdatesForDevice(
                ZendeskCallbackImp(continuation, mapper, errorMapper)
            )
        }
    }

    /**
     * Retrieves the [Request] with the given id, if it is visible.
     */
    override suspend fun getTicket(ticketId: String): ZendeskTicket? {
        val updates = checkForUpdates()

        // Wraps the single request in a list to reuse the visibility filter. A null or invisible
        // request yields null, and an invisible one is also marked read as a side effect.
        val mapper: (Request?) -> ZendeskTicket? = { ticket ->
            filterVisibleTickets(listOfNotNull(ticket), updates).firstOrNull()
        }

        val errorMapper: (Throwable) -> Unit = { throwable ->
            logger.error(
                tag,
                "Zendesk sdk fetch ticket: $throwable",
                mapOf("ticketId" to ticketId)
            )
        }

        logger.info(tag, "Zendesk sdk attempt to fetch ticket", mapOf("ticketId" to ticketId))
        return suspendCancellableCoroutine { continuation ->
            requestProviderGateway.getRequest(
                ticketId,
                ZendeskCallbackImp(continuation, mapper, errorMapper)
            )
        }
    }

    /**
     * Returns the comments for the specified [Request].
     */
    override suspend fun getComments(ticketId: String): List<ZendeskComment> {
        val errorMapper: (Throwable) -> Unit = { throwable ->
            logger.error(
                tag,
                "Zendesk sdk get comments with requestId: $throwable",
                mapOf("ticketId" to ticketId)
            )
        }

        logger.info(
            tag,
            "Zendesk sdk attempt to get comments with requestId: $ticketId",
            mapOf("ticketId" to ticketId)
        )
        // Uses the shared commentsMapper, the same one the since-based overload uses.
        return suspendCancellableCoroutine { continuation ->
            requestProviderGateway.getComments(
                ticketId,
                ZendeskCallbackImp(continuation, commentsMapper, errorMapper)
            )
        }
    }

    /**
     * Returns the comments for the specified [Request].
     */
    override suspend fun getComments(ticketId: String, since: ZonedDateTime): List<ZendeskComment> {
        val errorMapper: (Throwable) -> Unit = { throwable ->
            logger.error(
                tag,
                "Zendesk sdk get comments with requestId: $throwable",
                mapOf("ticketId" to ticketId)
            )
        }

        logger.info(
            tag,
            "Zendesk sdk attempt to get comments with requestId: $ticketId since: $since",
            mapOf("ticketId" to ticketId)
        )
        // The ZonedDateTime is converted to a Date before it reaches the gateway.
        return suspendCancellableCoroutine { continuation ->
            requestProviderGateway.getCommentsSince(
                ticketId, since.toDate(), false,
                ZendeskCallbackImp(continuation, commentsMapper, errorMapper)
            )
        }
    }

    /**
     * Uploads an attachment file.
     */
    override suspend fun uploadAttachment(filename: String): UploadedZendeskAttachment? {
        // The mime type is resolved up front because it also decides the attachment type in the
        // mapper.
        val file = fileSystem.getFile(filename)
        val mimeType = fileSystem.getMimeType(file)

        // Suspends until compression of this filename has finished, so the upload reads the
        // finished file.
        compressionManager.waitToFinish(filename)

        // A missing response, token or attachment produces a null result rather than an exception.
        val mapper: (UploadResponse?) -> UploadedZendeskAttachment? = { response ->
            val token = response?.token
            val commentAttachment = response?.attachment
            if (response == null || token == null || commentAttachment == null) {
                null
            } else {
                // The comment does not exist yet, so the attachment gets PENDING_COMMENT_ID until
                // addComment replaces it.
                val zendeskAttachment = attachmentMapper.toZendeskAttachment(
                    PENDING_COMMENT_ID,
                    commentAttachment
                )
                UploadedZendeskAttachment(
                    filename = filename,
                    token = token,
                    attachmentType = AttachmentTypeMapper.fromMimeType(mimeType),
                    attachment = zendeskAttachment
                )
            }
        }

        val errorMapper: (Throwable) -> Unit = { throwable ->
            logger.error(tag, "Zendesk sdk upload attachment: $throwable")
        }

        logger.info(tag, "Zendesk sdk attempt to upload attachment: $filename")
        return suspendCancellableCoroutine { continuation ->
            uploadProviderGateway.uploadAttachment(
                filename,
                file,
                mimeType,
                ZendeskCallbackImp(continuation, mapper, errorMapper)
            )
        }
    }

    /**
     * The comment count goes straight to the gateway. filterVisibleTickets passes 0 when a request
     * has no count.
     */
    override fun markAsRead(ticketId: String, commentCount: Int) {
        requestProviderGateway.markRequestAsRead(ticketId, commentCount)
    }

    override fun markAsUnread(ticketId: String) {
        requestProviderGateway.markRequestAsUnread(ticketId)
    }

    /**
     * Filters the visible tickets among all and marks the rest as read.
     */
    private fun filterVisibleTickets(
        tickets: List<Request>,
        updates: RequestUpdates
    ): List<ZendeskTicket> {
        // Visibility needs both conditions: a true visibility flag with no booking code still
        // lands in notVisibleTickets.
        val (visibleTickets, notVisibleTickets) = tickets.partition {
            isVisible(it) && getHasBookingCode(it)
        }

        // Compact summaries of both groups, built only so the partition result can be logged.
        val visibleLoggableRequests = visibleTickets.map { toLoggableRequest(it) }
        val notVisibleLoggableRequests = notVisibleTickets.map { toLoggableRequest(it) }

        logger.info(
            tag,
            "Zendesk sdk patitioned tickets. Visible: $visibleLoggableRequests, NonVisible: $notVisibleLoggableRequests"
        )
        // Mark all invisible tickets as read
        notVisibleTickets.forEach {
            // Hidden requests are marked read so they do not count as unread elsewhere. A null id
            // here would throw.
            markAsRead(it.id!!, it.commentCount ?: 0)
        }

        return visibleTickets.mapNotNull {
            // The last comment counts as an agent's when its author id is among the last
            // commenting agents. With agents 7 and 9, author 9 gives true and author 3 gives
            // false. A missing last comment or author gives false.
            val lastCommentingAgentIds = it.lastCommentingAgents.map { agent -> agent.id }
            val isLastCommentByAgent =
                it.lastComment?.authorId?.let { authorId -> lastCommentingAgentIds.contains(authorId) } ?: false
            // The !! holds because the partition kept only requests with a non-blank booking code.
            // A ticket is unread only when the updates flag its id and the last comment came from
            // an agent.
            ticketMapper.toZendeskTicket(
                request = it,
                bookingCode = getBookingCode(it)!!,
                isUnread = updates.isRequestUnread(it.id) && isLastCommentByAgent

            )
        }
    }

    private fun isVisible(request: Request?): Boolean {
        // Null customFields, a missing field or a null or false value all give false.
        return request?.customFields?.firstOrNull { it.id == zendeskIsVisibleFieldId }?.valueBoolean == true
    }

    private fun getBookingCode(request: Request?): String? {
        return request?.customFields?.firstOrNull { it.id == zendeskBookingCodeFieldId }?.valueString
    }

    /**
     * Returns false for a null request and for a missing, empty or whitespace-only booking code,
     * such as "  ".
     */
    private fun getHasBookingCode(request: Request?): Boolean {
        val bookingCode = getBookingCode(request)
        if (request == null || bookingCode == null || bookingCode.isBlank()) {
            return false
        }
        return true
    }

    /**
     * Builds a loggable snapshot of the request, with each custom field rendered as an "id: …,
     * value: …" string.
     */
    private fun toLoggableRequest(request: Request): LoggableRequest {
        return LoggableRequest(
            id = request.id,
            requesterId = request.requesterId,
            type = request.type,
            isVisible = isVisible(request),
            customFields = request.customFields?.map { "id: ${it.id}, value: ${it.valueObject}" } ?: emptyList(),
            bookingCode = getBookingCode(request),
            commentCount = request.commentCount,
            status = request.status,
        )
    }

    /**
     * The first non-agent user in the response is passed with every comment. A null response or a
     * null comment list gives an empty list, and comments the mapper turns into null are dropped.
     */
    private val commentsMapper: (CommentsResponse?) -> List<ZendeskComment> = { commentsResponse ->
        val user = commentsResponse?.users?.firstOrNull { !it.isAgent }
        commentsResponse?.comments.orEmpty().mapNotNull { commentMapper.toZendeskComment(user, it) }
    }

    companion object {
        /**
         * Marks an uploaded attachment whose comment has not been created yet.
         */
        private const val PENDING_COMMENT_ID = -1L
    }
}
