/*
 * Routes the user away from the splash screen. On InitiateNavigation it asks the starting-point
 * use case. LOGIN emits NavigateToLoginFlow; otherwise it runs the fetcher, then loads
 * reservations in a second coroutine and picks NavigateToHome or NavigateToReservations from that
 * result.
 */
package com.soldevik.splash.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.splash.arch.AppStartingPoint
import com.soldevik.splash.arch.GetAppStartingPointUseCase
import com.soldevik.synchronization.Fetcher
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val fetcher: Fetcher,
    private val getReservationUseCase: GetReservationUseCase,
    private val getAppStartingPointUseCase: GetAppStartingPointUseCase
) : BaseViewModel<Unit, SplashUIIntent, SplashUIEvent>() {

    /**
     * No UI state is held, so the screen reacts only to events.
     */
    override fun initialState() {}

    override suspend fun handleIntent(intent: SplashUIIntent) =
        when (intent) {
            SplashUIIntent.InitiateNavigation -> initiateNavigation()
        }

    private fun initiateNavigation() {
        viewModelScope.launch(loggingExceptionHandler) {
            // An exception here reaches loggingExceptionHandler and ends this coroutine without
            // emitting any navigation event.
            val appStartingPoint = getAppStartingPointUseCase(Unit).getOrThrow()
            if (appStartingPoint == AppStartingPoint.LOGIN) {
                emitUIEvent(SplashUIEvent.NavigateToLoginFlow)
            } else {
                // The fetcher finishes before the reservation load is launched, so if it throws,
                // the load never starts.
                fetcher.fetch()
                loadLocalReservationsInfo()
            }
        }
    }

    private fun loadLocalReservationsInfo() {
        // Any failure while loading reservations falls back to the login flow
        val exceptionHandler =
            loggingExceptionHandler + CoroutineExceptionHandler { _, throwable ->
                onException(throwable)
                emitUIEvent(SplashUIEvent.NavigateToLoginFlow)
            }
        viewModelScope.launch(exceptionHandler) {
            val result = getReservationUseCase(Unit)

            // A Failure result still navigates, to NavigateToReservations. Only a thrown exception
            // sends the user to login, through the handler.
            when (result) {
                is Failure -> emitUIEvent(SplashUIEvent.NavigateToReservations)
                is Success -> emitUIEvent(SplashUIEvent.NavigateToHome)
            }
        }
    }
}
