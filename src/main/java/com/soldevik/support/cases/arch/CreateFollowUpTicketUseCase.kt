/*
 * Defines the input for posting a follow-up message with attachments to an existing support case,
 * and two error types: one for attachment upload failures and one for ticket creation failures.
 */
package com.soldevik.support.cases.arch

import com.soldevik.interactor.NoResultUseCase
import com.soldevik.support.models.AttachmentToSend

interface CreateFollowUpTicketUseCase :
    NoResultUseCase<CreateFollowUpTicketUseCase.Params> {

    data class Params(
        val supportCaseId: String,
        val message: String,
        val attachments: List<AttachmentToSend>
    )

    open class CreateFollowUpTicketUseCaseException : Exception()

    data class CreateFollowUpTicketException(
        override val message: String,
        override val cause: Throwable? = null
    ) : CreateFollowUpTicketUseCaseException()

    data class UploadAttachmentToZendeskException(
        override val cause: Throwable? = null
    ) : CreateFollowUpTicketUseCaseException()
}
