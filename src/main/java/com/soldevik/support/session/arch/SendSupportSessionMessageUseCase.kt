/*
 * Declares a result use case that returns a SupportSession. Params carry the session id, a
 * nullable ticket id, the body, attachments and an event string.
 */
package com.soldevik.support.session.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.models.AttachmentToSend
import com.soldevik.support.session.models.SupportSession

interface SendSupportSessionMessageUseCase : ResultUseCase<SupportSession, SendSupportSessionMessageUseCase.Params> {
    data class Params(
        val supportSessionId: String,
        val ticketId: String?,
        val body: String,
        val attachments: List<AttachmentToSend>,
        val event: String,
    )
}
