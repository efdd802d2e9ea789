/*
 * Contract for loading one Reservation; it takes no input.
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.reservation.models.Reservation

interface GetReservationUseCase : ResultUseCase<Reservation, Unit>
