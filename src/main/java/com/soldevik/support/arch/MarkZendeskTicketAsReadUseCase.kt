/*
 * Declares the no-result use case that marks one Zendesk ticket read by its id.
 */
package com.soldevik.support.arch

import com.soldevik.interactor.NoResultUseCase

interface MarkZendeskTicketAsReadUseCase : NoResultUseCase<MarkZendeskTicketAsReadUseCase.Params> {

    data class Params(val ticketId: String)
}
