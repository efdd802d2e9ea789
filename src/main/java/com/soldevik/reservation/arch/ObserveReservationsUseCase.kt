/*
 * Contract for a stream of ReservationAvailability values; it takes no input.
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.FlowUseCase

interface ObserveReservationsUseCase : FlowUseCase<ReservationAvailability, Unit>
