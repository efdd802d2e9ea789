// Stand-in for the Zendesk Support SDK, which no registry here serves: the store behind its request and upload
// providers. Requests, comments, uploads and the one end user live in memory; every callback is answered at once
// on the caller's thread. All comments come from the end user, so none counts as an agent's.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.util.Date
import java.util.UUID

internal class InMemoryProviders : RequestProvider, UploadProvider {

    private val endUser = User(END_USER_ID, null, false)
    private val requests = linkedMapOf<String, Request>()
    private val comments = mutableMapOf<String, MutableList<CommentResponse>>()
    private val uploads = mutableMapOf<String, Attachment>()
    private val readCounts = mutableMapOf<String, Int>()
    private var lastId = 0L

    @Synchronized
    override fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) {
        val id = (++lastId).toString()
        requests[id] = Request(id, END_USER_ID, null, RequestStatus.New, request.customFields, Date(), 0, null)
        comments[id] = mutableListOf()
        append(id, request.description, emptyList())
        callback?.onSuccess(requests.getValue(id))
    }

    @Synchronized
    override fun getAllRequests(callback: ZendeskCallback<MutableList<Request>>?) {
        callback?.onSuccess(requests.values.toMutableList())
    }

    @Synchronized
    override fun getRequests(status: String, callback: ZendeskCallback<MutableList<Request>>?) {
        val wanted = status.split(',').map { it.trim() }
        callback?.onSuccess(requests.values.filter { r -> wanted.any { it.equals(r.status?.name, true) } }.toMutableList())
    }

    @Synchronized
    override fun getRequest(requestId: String, callback: ZendeskCallback<Request>?) {
        val request = requests[requestId] ?: return notFound(callback)
        callback?.onSuccess(request)
    }

    override fun getComments(requestId: String, callback: ZendeskCallback<CommentsResponse>?) =
        getCommentsSince(requestId, Date(0), false, callback)

    @Synchronized
    override fun getCommentsSince(
        requestId: String,
        since: Date,
        onlyAgent: Boolean,
        callback: ZendeskCallback<CommentsResponse>?,
    ) {
        val all = comments[requestId] ?: return notFound(callback)
        val found = all.filter { !it.createdAt!!.before(since) && (!onlyAgent || it.authorId != END_USER_ID) }
        callback?.onSuccess(CommentsResponse(found, listOf(endUser)))
    }

    @Synchronized
    override fun addComment(requestId: String, comment: EndUserComment, callback: ZendeskCallback<Comment>?) {
        if (requestId !in requests) return notFound(callback)
        callback?.onSuccess(append(requestId, comment.value, comment.attachments.mapNotNull { uploads.remove(it) }))
    }

    override fun getTicketFormsById(ids: List<Long>, callback: ZendeskCallback<List<TicketForm>>?) {
        callback?.onSuccess(emptyList())
    }

    @Synchronized
    override fun getUpdatesForDevice(callback: ZendeskCallback<RequestUpdates>) {
        val unread = requests.values.associate { it.id!! to it.commentCount!! - (readCounts[it.id] ?: 0) }
        callback.onSuccess(RequestUpdates(unread.filterValues { it > 0 }))
    }

    @Synchronized
    override fun markRequestAsRead(requestId: String, commentCount: Int) {
        readCounts[requestId] = commentCount
    }

    @Synchronized
    override fun markRequestAsUnread(requestId: String) {
        readCounts.remove(requestId)
    }

    @Synchronized
    override fun uploadAttachment(
        fileName: String,
        file: File,
        mimeType: String,
        callback: ZendeskCallback<UploadResponse>?,
    ) {
        val attachment = Attachment(++lastId, fileName, mimeType, file.toURI().toString(), file.length())
        val token = UUID.randomUUID().toString()
        uploads[token] = attachment
        callback?.onSuccess(UploadResponse(token, attachment))
    }

    @Synchronized
    override fun deleteAttachment(token: String, callback: ZendeskCallback<Void?>?) {
        uploads.remove(token)
        callback?.onSuccess(null)
    }

    /** Adds an end-user comment to the request and makes it the request's last comment. */
    private fun append(requestId: String, body: String?, attachments: List<Attachment>): CommentResponse {
        val comment = CommentResponse(++lastId, requestId, body, END_USER_ID, Date(), attachments)
        val list = comments.getValue(requestId).apply { add(comment) }
        val r = requests.getValue(requestId)
        requests[requestId] = Request(r.id, r.requesterId, r.type, r.status, r.customFields, r.createdAt, list.size, comment)
        return comment
    }

    private fun notFound(callback: ZendeskCallback<*>?) {
        callback?.onError(ErrorResponse(404, "Not Found"))
    }

    private companion object {
        const val END_USER_ID = 1L
    }
}
