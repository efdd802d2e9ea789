/*
 * Declares the contract for posting an event to a support session: callers pass the session and
 * event details plus uploaded attachments in Params, and failures are reported with a
 * SubmitSupportSessionException that names the failing event.
 */
package com.soldevik.support.session.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.models.UploadedZendeskAttachment
import com.soldevik.support.session.models.SupportSession

interface SubmitSupportSessionEventUseCase : ResultUseCase<SupportSession, SubmitSupportSessionEventUseCase.Params> {
    data class Params(
        val id: String,
        val event: String,
        val message: String,
        val commentId: String?,
        val mobileClientId: String,
        val uploadedAttachments: List<UploadedZendeskAttachment>
    )

    /**
     * Overrides message and cause so the failure text and any underlying error stay with the event
     * name.
     */
    data class SubmitSupportSessionException(
        val event: String,
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()
}
