// Stand-in for the Zendesk Support SDK, which no registry here serves: the requests, comments, users and
// attachments its providers answer with, as the stand-in's store fills them in.
package zendesk.support

import java.util.Date

enum class RequestStatus { New, Open, Pending, Hold, Solved, Closed }

class CustomField(val id: Long?, val valueObject: Any?) {
    val valueBoolean: Boolean? get() = valueObject as? Boolean
    val valueString: String? get() = valueObject as? String
}

class User(val id: Long?, val name: String?, val isAgent: Boolean)

class Attachment(
    val id: Long?,
    val fileName: String?,
    val contentType: String?,
    val contentUrl: String?,
    val size: Long?,
    val thumbnails: List<Attachment> = emptyList(),
)

open class Comment(
    val id: Long?,
    val requestId: String?,
    val body: String?,
    val authorId: Long?,
    val createdAt: Date?,
)

class CommentResponse(
    id: Long?,
    requestId: String?,
    body: String?,
    authorId: Long?,
    createdAt: Date?,
    val attachments: List<Attachment>,
) : Comment(id, requestId, body, authorId, createdAt)

class CommentsResponse(val comments: List<CommentResponse>?, val users: List<User>?)

class Request(
    val id: String?,
    val requesterId: Long?,
    val type: String?,
    val status: RequestStatus?,
    val customFields: List<CustomField>?,
    val createdAt: Date?,
    val commentCount: Int?,
    val lastComment: Comment?,
    val lastCommentingAgents: List<User> = emptyList(),
)

/** What a new request holds; the description becomes its first comment. */
class CreateRequest {
    var description: String? = null
    var customFields: List<CustomField>? = null
}

class EndUserComment {
    var value: String? = null
    /** Tokens of uploaded attachments. */
    var attachments: List<String> = emptyList()
}

class UploadResponse(val token: String?, val attachment: Attachment?)

/** requestUpdates: request id to the number of comments not yet read. */
class RequestUpdates(val requestUpdates: Map<String, Int>) {
    fun isRequestUnread(requestId: String?): Boolean = requestUpdates.containsKey(requestId)
}

class TicketForm
