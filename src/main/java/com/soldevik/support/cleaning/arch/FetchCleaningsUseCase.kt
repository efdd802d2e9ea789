/*
 * Declares the contract for fetching cleanings, either by a list of ticket ids within a
 * reservation or by a whole reservation, with its own failure exception.
 */
package com.soldevik.support.cleaning.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchCleaningsUseCase : NoResultUseCase<FetchCleaningsUseCase.Params> {

    data class FetchCleaningsUseCaseException(
        override val message: String,
        override val cause: Throwable? = null
    ) :
        Exception()

    sealed class Params {
        data class ByTicketIds(
            val reservationId: String,
            val ticketIds: List<String>
        ) : Params()

        data class ByReservationId(val reservationId: String) : Params()
    }
}
