/*
 * Declares the remote operations on support tickets: fetching all tickets, updated tickets or one
 * ticket, reading comments in full or since a time, adding a comment with uploaded attachments,
 * uploading a file, and marking a ticket read or unread.
 */
package com.soldevik.support.arch.remote

import com.soldevik.support.models.UploadedZendeskAttachment
import com.soldevik.support.models.ZendeskComment
import com.soldevik.support.models.ZendeskTicket
import org.threeten.bp.ZonedDateTime

interface ZendeskTicketRemoteRepo {
  suspend fun addComment(
    ticketId: String,
    message: String,
    uploadedAttachments: List<UploadedZendeskAttachment> = emptyList()
  ): ZendeskComment

  suspend fun getAllTickets(): List<ZendeskTicket>

  suspend fun getUpdatedTickets(): List<ZendeskTicket>

  suspend fun getTicket(ticketId: String): ZendeskTicket?

  suspend fun getComments(ticketId: String): List<ZendeskComment>

  suspend fun getComments(ticketId: String, since: ZonedDateTime): List<ZendeskComment>

  suspend fun uploadAttachment(filename: String): UploadedZendeskAttachment?

  fun markAsRead(ticketId: String, commentCount: Int)

  /**
   * markAsRead and markAsUnread are plain functions rather than suspending ones, and they return
   * nothing.
   */
  fun markAsUnread(ticketId: String)
}
