/*
 * Declares a use case that fetches a reservation's inbox items by ticket IDs or by support case
 * IDs; it returns nothing and reports failure through its nested exception.
 */
package com.soldevik.inbox.arch

import com.soldevik.interactor.NoResultUseCase

/**
 * No results will be returned but there are exceptions,
 * see [Params] and [FetchSupportCaseInboxItemsException]
 */
interface FetchSupportCaseInboxItemsUseCase : NoResultUseCase<FetchSupportCaseInboxItemsUseCase.Params> {

    data class FetchSupportCaseInboxItemsException(
        override val message: String,
        override val cause: Throwable? = null
    ) : Exception()

    /**
     * Both variants expose reservationId through the base class, so callers can read it without
     * matching on the variant.
     */
    sealed class Params(open val reservationId: String) {
        data class ByTicketIds(override val reservationId: String, val ticketIds: List<String>) : Params(reservationId)
        data class BySupportCaseIds(override val reservationId: String, val supportCaseIds: List<String>) : Params(reservationId)
    }
}
