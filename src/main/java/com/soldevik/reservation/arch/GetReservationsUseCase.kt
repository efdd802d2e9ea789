/*
 * Contract for loading the list of reservations; it takes no input.
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.reservation.models.Reservation

interface GetReservationsUseCase : ResultUseCase<List<Reservation>, Unit>
