/*
 * Defines a use-case contract taking a ticket id, message and attachments as parameters, with a
 * nested exception type.
 */
package com.soldevik.support.cleaning.arch

import com.soldevik.interactor.NoResultUseCase
import com.soldevik.support.models.AttachmentToSend

interface CreateCleaningFollowUpTicketUseCase :
    NoResultUseCase<CreateCleaningFollowUpTicketUseCase.Params> {
  data class Params(
    val ticketId: String,
    val message: String,
    val attachments: List<AttachmentToSend>
  )

  /**
   * The cause is optional and defaults to null when omitted.
   */
  class CreateFollowUpTicketException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
}
