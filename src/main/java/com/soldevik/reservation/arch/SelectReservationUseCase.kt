/*
 * Use case that takes a reservation id and produces no result.
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.NoResultUseCase

interface SelectReservationUseCase : NoResultUseCase<SelectReservationUseCase.Params> {
    data class Params(val reservationId: String)
}
