/*
 * Request calls of the support SDK behind one interface. Every call except the two mark methods
 * answers asynchronously through a ZendeskCallback, which may be null everywhere except in
 * getUpdatesForDevice.
 */
package com.soldevik.zendesk.arch

import com.zendesk.service.ZendeskCallback
import java.util.Date
import zendesk.support.Comment
import zendesk.support.CommentsResponse
import zendesk.support.CreateRequest
import zendesk.support.EndUserComment
import zendesk.support.Request
import zendesk.support.RequestUpdates
import zendesk.support.TicketForm

/**
 * Wraps the Zendesk Support SDK's RequestProvider.
 */
interface RequestProviderGateway {

    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?)

    fun getAllRequests(callback: ZendeskCallback<MutableList<Request>>?)

    fun getRequests(status: String, callback: ZendeskCallback<MutableList<Request>>?)

    fun getComments(requestId: String, callback: ZendeskCallback<CommentsResponse>?)

    /**
     * Same result type as getComments, with since and onlyAgent as extra arguments.
     */
    fun getCommentsSince(
        requestId: String,
        since: Date,
        onlyAgent: Boolean,
        callback: ZendeskCallback<CommentsResponse>?
    )

    fun addComment(requestId: String, endUserComment: EndUserComment, callback: ZendeskCallback<Comment>?)

    fun getRequest(requestId: String, callback: ZendeskCallback<Request>?)

    fun getTicketFormsById(ids: List<Long>, callback: ZendeskCallback<List<TicketForm>>?)

    fun getUpdatesForDevice(callback: ZendeskCallback<RequestUpdates>)

    /**
     * Neither mark call takes a callback, so callers get no result or error from them through this
     * interface.
     */
    fun markRequestAsRead(requestId: String, commentCount: Int)

    fun markRequestAsUnread(requestId: String)
}
