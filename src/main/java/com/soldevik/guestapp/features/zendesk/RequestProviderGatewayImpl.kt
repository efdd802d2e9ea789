/*
 * Delegates each Zendesk request operation to the SDK's request provider, which it looks up
 * through the Support singleton on every call instead of storing it. Until Support has a provider,
 * calls go to a proxy that only logs a RequestProviderGatewayException naming the method. The
 * proxy never invokes the callback, so the caller gets neither a success nor an error. Because the
 * lookup runs on each call, the same instance moves to the real provider as soon as Support
 * returns one.
 */
package com.soldevik.guestapp.features.zendesk

import com.soldevik.logger.GALegacyLogger
import com.soldevik.zendesk.arch.RequestProviderGateway
import com.soldevik.zendesk.arch.RequestProviderGatewayException
import com.zendesk.service.ZendeskCallback
import java.lang.reflect.Proxy
import java.util.Date
import zendesk.support.Comment
import zendesk.support.CommentsResponse
import zendesk.support.CreateRequest
import zendesk.support.EndUserComment
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.RequestUpdates
import zendesk.support.Support
import zendesk.support.TicketForm

class RequestProviderGatewayImpl : RequestProviderGateway {

    /**
     * Dynamic proxy over the RequestProvider interface: for every method called through it, the
     * handler ignores the receiver and arguments, logs, and returns whatever the logger call
     * returns.
     */
    private val noOpRequestProvider: RequestProvider =
        Proxy.newProxyInstance(
            RequestProvider::class.java.classLoader,
            arrayOf(RequestProvider::class.java)
        ) { _, method, _ ->
            GALegacyLogger.e(
                RequestProviderGatewayException("RequestProvider's method ${method.name} was called but provider is null")
            )
        } as RequestProvider

    private fun getRequestProvider(): RequestProvider {
        // Falls back when provider() is null or gives no request provider; for example, a call
        // made before Support.INSTANCE.init lands on the proxy.
        return Support.INSTANCE.provider()?.requestProvider() ?: noOpRequestProvider
    }

    override fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) {
        getRequestProvider().createRequest(request, callback)
    }

    override fun getAllRequests(callback: ZendeskCallback<MutableList<Request>>?) {
        getRequestProvider().getAllRequests(callback)
    }

    override fun getRequests(status: String, callback: ZendeskCallback<MutableList<Request>>?) {
        getRequestProvider().getRequests(status, callback)
    }

    override fun getComments(requestId: String, callback: ZendeskCallback<CommentsResponse>?) {
        getRequestProvider().getComments(requestId, callback)
    }

    override fun getCommentsSince(
        requestId: String,
        since: Date,
        onlyAgent: Boolean,
        callback: ZendeskCallback<CommentsResponse>?
    ) {
        getRequestProvider().getCommentsSince(requestId, since, onlyAgent, callback)
    }

    override fun addComment(
        requestId: String,
        endUserComment: EndUserComment,
        callback: ZendeskCallback<Comment>?
    ) {
        getRequestProvider().addComment(requestId, endUserComment, callback)
    }

    override fun getRequest(requestId: String, callback: ZendeskCallback<Request>?) {
        getRequestProvider().getRequest(requestId, callback)
    }

    override fun getTicketFormsById(ids: List<Long>, callback: ZendeskCallback<List<TicketForm>>?) {
        getRequestProvider().getTicketFormsById(ids, callback)
    }

    /**
     * The callback here is non-null by signature, unlike in the other methods, but on the fallback
     * path it is still never called.
     */
    override fun getUpdatesForDevice(callback: ZendeskCallback<RequestUpdates>) {
        getRequestProvider().getUpdatesForDevice(callback)
    }

    override fun markRequestAsRead(requestId: String, commentCount: Int) {
        getRequestProvider().markRequestAsRead(requestId, commentCount)
    }

    override fun markRequestAsUnread(requestId: String) {
        getRequestProvider().markRequestAsUnread(requestId)
    }
}
