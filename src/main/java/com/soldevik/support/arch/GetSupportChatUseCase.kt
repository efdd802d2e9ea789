/*
 * Contract for loading one support chat, looked up by either support case ID or ticket ID, and
 * failing with GetSupportChatException.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.support.session.models.SupportChat

interface GetSupportChatUseCase : ResultUseCase<SupportChat, GetSupportChatUseCase.Params> {

    data class GetSupportChatException(override val message: String) : Exception()

    sealed class Params {
        data class BySupportCaseId(val supportCaseId: String) : Params()
        data class ByTicketId(val ticketId: String) : Params()
    }
}
