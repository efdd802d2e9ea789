/*
 * Defines a contract for fetching support cases by reservation, by one support case id, or by
 * ticket ids within a reservation, with its own failure exception.
 */
package com.soldevik.support.cases.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchSupportCasesUseCase : NoResultUseCase<FetchSupportCasesUseCase.Params> {

    sealed class Params {
        data class ByReservationId(val reservationId: String) : Params()
        data class BySupportCaseId(val supportCaseId: String) : Params()
        data class ByTicketIds(val reservationId: String, val ticketIds: List<String>) : Params()
    }

    /**
     * Message and cause override the base properties, so the no-argument Exception still reports
     * them.
     */
    data class FetchSupportCasesUseCaseException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : Exception()
}
