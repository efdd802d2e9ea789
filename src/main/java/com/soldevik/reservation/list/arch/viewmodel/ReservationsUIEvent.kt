/*
 * A one-off event, sent outside state, asking the screen to show the logout prompt.
 */
package com.soldevik.reservation.list.arch.viewmodel

sealed class ReservationsUIEvent {

    data object ShowLogoutPrompt : ReservationsUIEvent()
}
