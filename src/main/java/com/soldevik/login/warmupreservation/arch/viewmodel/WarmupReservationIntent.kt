/*
 * Models user input; a sign-in request carries a possibly null magic link.
 */
package com.soldevik.login.warmupreservation.arch.viewmodel

sealed class WarmupReservationIntent {

    data class SignIn(val magicLink: String?) : WarmupReservationIntent()
}
