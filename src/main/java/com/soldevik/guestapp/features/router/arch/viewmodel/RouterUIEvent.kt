/*
 * Destinations RouterActivity renders as Navigator calls; only NavigateToLogin carries data, a
 * nullable magicLink.
 */
package com.soldevik.guestapp.features.router.arch.viewmodel

sealed class RouterUIEvent {

    data object NavigateToHome : RouterUIEvent()
    data class NavigateToLogin(val magicLink: String?) : RouterUIEvent()
    data object NavigateToReservations : RouterUIEvent()
}
