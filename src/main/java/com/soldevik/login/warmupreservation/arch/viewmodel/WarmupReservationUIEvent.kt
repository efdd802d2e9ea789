/*
 * Enumerates navigation outcomes: going back, home, reservations, or a sign-in, login-methods or
 * connection error screen.
 */
package com.soldevik.login.warmupreservation.arch.viewmodel

/**
 * Sealed, so a when over these cases needs no else branch.
 */
sealed class WarmupReservationUIEvent {

    data object NavigateBack : WarmupReservationUIEvent()
    data object NavigateToSignInError : WarmupReservationUIEvent()
    data object NavigateBackToLoginMethodsWithError : WarmupReservationUIEvent()
    data object NavigateToReservations : WarmupReservationUIEvent()
    data object NavigateToHome : WarmupReservationUIEvent()
    data object NavigateToInternetConnectionError : WarmupReservationUIEvent()
}
