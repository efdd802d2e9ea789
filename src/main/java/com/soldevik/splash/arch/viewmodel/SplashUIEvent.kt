/*
 * One-off navigation events that the splash view model sends to the screen.
 */
package com.soldevik.splash.arch.viewmodel

sealed class SplashUIEvent {
    data object NavigateToHome : SplashUIEvent()
    data object NavigateToLoginFlow : SplashUIEvent()
    data object NavigateToReservations : SplashUIEvent()
}
