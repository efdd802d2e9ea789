/*
 * Says whether a reservation can be used: Available carries the found Reservation, NotAvailable
 * carries nothing.
 */
package com.soldevik.reservation.arch

import com.soldevik.reservation.models.Reservation

sealed class ReservationAvailability {
    data class Available(
        val reservation: Reservation
    ) : ReservationAvailability()

    data object NotAvailable : ReservationAvailability()
}
