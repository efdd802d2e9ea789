/*
 * Actions the reservations screen sends to its view model: select, refresh, logout prompt and
 * logout.
 */
package com.soldevik.reservation.list.arch.viewmodel

sealed class ReservationsIntent {

    data class SelectReservation(
        val reservationId: String,
    ) : ReservationsIntent()

    data object RefreshReservations : ReservationsIntent()

    data object ShowLogOutPrompt : ReservationsIntent()

    data object LogOut : ReservationsIntent()
}
