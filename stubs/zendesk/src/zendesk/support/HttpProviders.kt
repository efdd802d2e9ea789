// Stand-in for the Zendesk Support SDK, which no registry here serves: the providers behind its request and upload
// stores. Requests (tickets), comments and uploads live on the server at the account's URL (the app's
// zendeskDomainUrl setting; here the backend stand-in, stubs/backend, whose cases, cleanings and sessions name these
// tickets), asked over HTTP as the end user of the JWT identity; which comments the device has read is kept in
// memory. Every callback is answered at once on the caller's thread, and any failure through onError.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Instant
import java.util.Base64
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

internal class HttpProviders(private val url: String, private val identity: String?) : RequestProvider, UploadProvider {

    private val readCounts = mutableMapOf<String, Int>()

    override fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) = answer(callback) {
        val fields = JSONArray(request.customFields.orEmpty().map { JSONObject().put("id", it.id).put("value", it.valueObject) })
        request(call("POST", "/requests", JSONObject().put("description", request.description).put("customFields", fields)))
    }

    override fun getAllRequests(callback: ZendeskCallback<MutableList<Request>>?) = answer(callback) { requests() }

    override fun getRequests(status: String, callback: ZendeskCallback<MutableList<Request>>?) = answer(callback) {
        val wanted = status.split(',').map { it.trim() }
        requests().filter { r -> wanted.any { it.equals(r.status?.name, true) } }.toMutableList()
    }

    override fun getRequest(requestId: String, callback: ZendeskCallback<Request>?) = answer(callback) {
        request(call("GET", "/requests/${encode(requestId)}"))
    }

    override fun getComments(requestId: String, callback: ZendeskCallback<CommentsResponse>?) =
        getCommentsSince(requestId, Date(0), false, callback)

    override fun getCommentsSince(
        requestId: String,
        since: Date,
        onlyAgent: Boolean,
        callback: ZendeskCallback<CommentsResponse>?,
    ) = answer(callback) {
        val answer = call("GET", "/requests/${encode(requestId)}/comments")
        val users = answer.getJSONArray("users").objects().map(::user)
        val endUsers = users.filterNot { it.isAgent }.map { it.id }
        val comments = answer.getJSONArray("comments").objects().map(::comment)
            .filter { !it.createdAt!!.before(since) && (!onlyAgent || it.authorId !in endUsers) }
        CommentsResponse(comments, users)
    }

    override fun addComment(requestId: String, comment: EndUserComment, callback: ZendeskCallback<Comment>?) = answer(callback) {
        comment(call("POST", "/requests/${encode(requestId)}/comments",
            JSONObject().put("body", comment.value).put("uploads", JSONArray(comment.attachments))))
    }

    /**
     * Every call answers with an empty list, whatever ids it is given, so no ticket form is ever
     * found; the Zendesk Support SDK instead fetches the forms with those ids from the account.
     */
    override fun getTicketFormsById(ids: List<Long>, callback: ZendeskCallback<List<TicketForm>>?) {
        callback?.onSuccess(emptyList())
    }

    override fun getUpdatesForDevice(callback: ZendeskCallback<RequestUpdates>) = answer(callback) {
        val unread = requests().associate { it.id!! to it.commentCount!! - (readCounts[it.id] ?: 0) }
        RequestUpdates(unread.filterValues { it > 0 })
    }

    @Synchronized
    override fun markRequestAsRead(requestId: String, commentCount: Int) {
        readCounts[requestId] = commentCount
    }

    @Synchronized
    override fun markRequestAsUnread(requestId: String) {
        readCounts.remove(requestId)
    }

    override fun uploadAttachment(
        fileName: String,
        file: File,
        mimeType: String,
        callback: ZendeskCallback<UploadResponse>?,
    ) = answer(callback) {
        val content = Base64.getEncoder().encodeToString(file.readBytes())
        val answer = call("POST", "/uploads",
            JSONObject().put("fileName", fileName).put("contentType", mimeType).put("content", content))
        UploadResponse(answer.getString("token"), attachment(answer.getJSONObject("attachment")))
    }

    override fun deleteAttachment(token: String, callback: ZendeskCallback<Void?>?) = answer(callback) {
        call("DELETE", "/uploads/${encode(token)}")
        null
    }

    private fun requests() = call("GET", "/requests").getJSONArray("list").objects().map(::request).toMutableList()

    /** The server's answer to one call, its data wrapped as {"list": [...]} when it is an array; else a [Failed]. */
    private fun call(method: String, path: String, body: JSONObject? = null): JSONObject {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $identity")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        if (connection.responseCode != 200) throw Failed(connection.responseCode, connection.responseMessage)
        val data = JSONObject(connection.inputStream.use { String(it.readBytes()) }).get("data")
        return data as? JSONObject ?: JSONObject().put("list", data)
    }

    private class Failed(val status: Int, reason: String?) : Exception(reason)

    private fun <T> answer(callback: ZendeskCallback<T>?, work: () -> T) {
        val result = try {
            work()
        } catch (e: Failed) {
            callback?.onError(ErrorResponse(e.status, e.message))
            return
        } catch (e: Exception) {
            callback?.onError(ErrorResponse(0, e.toString()))
            return
        }
        callback?.onSuccess(result)
    }

    private fun request(j: JSONObject) = Request(
        j.getString("id"), j.getLong("requesterId"), null,
        RequestStatus.entries.first { it.name.equals(j.getString("status"), true) },
        j.getJSONArray("customFields").objects().map { CustomField(it.getLong("id"), it.opt("value")) },
        date(j.getString("createdAt")), j.getInt("commentCount"), j.optJSONObject("lastComment")?.let(::comment),
        j.getJSONArray("lastCommentingAgents").objects().map(::user),
    )

    private fun comment(j: JSONObject) = CommentResponse(
        j.getLong("id"), j.getString("requestId"), j.optString("body").takeUnless { j.isNull("body") }, j.getLong("authorId"),
        date(j.getString("createdAt")), j.getJSONArray("attachments").objects().map(::attachment),
    )

    private fun attachment(j: JSONObject) =
        Attachment(j.getLong("id"), j.getString("fileName"), j.getString("contentType"), j.getString("contentUrl"), j.getLong("size"))

    private fun user(j: JSONObject) = User(j.getLong("id"), j.optString("name").takeUnless { j.isNull("name") }, j.getBoolean("agent"))

    private fun date(text: String) = Date.from(Instant.parse(text))

    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
}
