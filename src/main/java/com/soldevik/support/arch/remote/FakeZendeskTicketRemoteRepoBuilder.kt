/*
 * Assembles a fake ZendeskTicketRemoteRepo for tests. Each remote operation has one StatefulMock
 * field. The ...Successfully methods put a WithValue holding the given result into that field, and
 * the ...Failure methods put a Fallback carrying an exception. build returns an object whose every
 * method answers with getUnbundled on the matching field. Setter calls chain through apply, and
 * the last call for a field wins. The built object reads the builder's fields on each call, so
 * configuring the builder after build still changes what an already built repo returns.
 */
package com.soldevik.support.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.support.models.UploadedZendeskAttachment
import com.soldevik.support.models.ZendeskComment
import com.soldevik.support.models.ZendeskTicket
import org.threeten.bp.ZonedDateTime

class FakeZendeskTicketRemoteRepoBuilder {

  /**
   * Every field starts as a Fallback with no exception, so an operation that is never configured
   * answers with whatever a bare StatefulMock.Fallback gives.
   */
  private var addComment: StatefulMock<ZendeskComment> = StatefulMock.Fallback()
  private var getAllTickets: StatefulMock<List<ZendeskTicket>> = StatefulMock.Fallback()
  private var getUpdatedTickets: StatefulMock<List<ZendeskTicket>> = StatefulMock.Fallback()
  private var getTicket: StatefulMock<ZendeskTicket?> = StatefulMock.Fallback()
  private var getComments: StatefulMock<List<ZendeskComment>> = StatefulMock.Fallback()
  private var uploadAttachment: StatefulMock<UploadedZendeskAttachment?> = StatefulMock.Fallback()
  private var markAsRead: StatefulMock<Unit> = StatefulMock.Fallback()
  private var markAsUnread: StatefulMock<Unit> = StatefulMock.Fallback()

  fun addCommentSuccessfully(addComment: ZendeskComment) =
    apply { this.addComment = StatefulMock.WithValue(addComment) }

  fun getAllTicketsSuccessfully(getAllTickets: List<ZendeskTicket>) =
    apply { this.getAllTickets = StatefulMock.WithValue(getAllTickets) }

  fun getUpdatedTicketsSuccessfully(getUpdatedTickets: List<ZendeskTicket>) =
    apply { this.getUpdatedTickets = StatefulMock.WithValue(getUpdatedTickets) }

  fun getTicketSuccessfully(getTicket: ZendeskTicket?) =
    apply { this.getTicket = StatefulMock.WithValue(getTicket) }

  fun getCommentsSuccessfully(getComments: List<ZendeskComment>) =
    apply { this.getComments = StatefulMock.WithValue(getComments) }

  fun uploadAttachmentSuccessfully(uploadAttachment: UploadedZendeskAttachment?) =
    apply { this.uploadAttachment = StatefulMock.WithValue(uploadAttachment) }

  fun markAsReadSuccessfully() = apply { this.markAsRead = StatefulMock.WithValue(Unit) }

  fun markAsUnreadSuccessfully() = apply { this.markAsUnread = StatefulMock.WithValue(Unit) }

  /**
   * Where no exception is passed, a new TestException is created on each call. Calling a Failure
   * method after the matching Successfully method replaces the stored value, and the other way
   * round.
   */
  fun addCommentFailure(exception: Exception = TestException()) =
    apply { this.addComment = StatefulMock.Fallback(exception) }

  fun getAllTicketsFailure(exception: Exception = TestException()) =
    apply { this.getAllTickets = StatefulMock.Fallback(exception) }

  fun getUpdatedTicketsFailure(exception: Exception = TestException()) =
    apply { this.getUpdatedTickets = StatefulMock.Fallback(exception) }

  fun getTicketFailure(exception: Exception = TestException()) =
    apply { this.getTicket = StatefulMock.Fallback(exception) }

  fun getCommentsFailure(exception: Exception = TestException()) =
    apply { this.getComments = StatefulMock.Fallback(exception) }

  fun uploadAttachmentFailure(exception: Exception = TestException()) =
    apply { this.uploadAttachment = StatefulMock.Fallback(exception) }

  fun markAsReadFailure(exception: Exception = TestException()) =
    apply { this.markAsRead = StatefulMock.Fallback(exception) }

  fun markAsUnreadFailure(exception: Exception = TestException()) =
    apply { this.markAsUnread = StatefulMock.Fallback(exception) }

  /**
   * The anonymous object ignores every argument, so results never depend on ticket id, message,
   * attachments, filename or comment count.
   */
  fun build(): ZendeskTicketRemoteRepo {
    return object : ZendeskTicketRemoteRepo {
      override suspend fun addComment(
        ticketId: String,
        message: String,
        uploadedAttachments: List<UploadedZendeskAttachment>
      ) = addComment.getUnbundled()

      override suspend fun getAllTickets() = getAllTickets.getUnbundled()

      override suspend fun getUpdatedTickets() = getUpdatedTickets.getUnbundled()

      override suspend fun getTicket(ticketId: String) = getTicket.getUnbundled()

      override suspend fun getComments(ticketId: String) = getComments.getUnbundled()

      /**
       * Both getComments overloads share the one getComments field, so the since time has no
       * effect and both return the same list or failure.
       */
      override suspend fun getComments(ticketId: String, since: ZonedDateTime) =
        getComments.getUnbundled()

      override suspend fun uploadAttachment(filename: String) = uploadAttachment.getUnbundled()

      /**
       * markAsRead and markAsUnread are not suspending, matching the interface, so they answer
       * directly from their fields.
       */
      override fun markAsRead(ticketId: String, commentCount: Int) = markAsRead.getUnbundled()

      override fun markAsUnread(ticketId: String) = markAsUnread.getUnbundled()
    }
  }
}
