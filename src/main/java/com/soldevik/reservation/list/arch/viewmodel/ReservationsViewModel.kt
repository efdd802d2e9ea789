/*
 * Holds the reservation list's state and reacts to screen intents. Construction starts a load of
 * stored reservations. handleIntent routes each intent to one handler: select a reservation, force
 * a refresh, raise the logout prompt, or remove access. Both the load and the refresh map
 * reservations to items and replace state through emitStateSafe. The logout prompt is sent as a
 * one-off UI event rather than as state.
 */
package com.soldevik.reservation.list.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.authentication.AuthManager
import com.soldevik.reservation.analytics.ReservationAnalyticsTracker
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.GetReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.reservation.list.adapter.items.ReservationItemMapper
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReservationsViewModel @Inject constructor(
    private val getReservationsUseCase: GetReservationsUseCase,
    private val fetchReservationsUseCase: FetchReservationsUseCase,
    private val selectReservationUseCase: SelectReservationUseCase,
    private val reservationItemMapper: ReservationItemMapper,
    private val authManager: AuthManager,
    private val reservationAnalyticsTracker: ReservationAnalyticsTracker,
) : BaseViewModel<ReservationsState, ReservationsIntent, ReservationsUIEvent>() {

    init {
        // Runs on construction, so loading starts before any intent arrives; it launches a
        // coroutine and returns at once.
        loadReservations()
    }

    override fun initialState(): ReservationsState {
        return ReservationsState(
            items = listOf(),
            isPullToRefreshVisible = false,
            shouldShowBlankSlate = false,
        )
    }

    override suspend fun handleIntent(intent: ReservationsIntent) {
        when (intent) {
            is ReservationsIntent.SelectReservation -> selectReservation(reservationId = intent.reservationId)
            is ReservationsIntent.RefreshReservations -> handleReloadReservations()
            is ReservationsIntent.ShowLogOutPrompt -> handleShowLogOutPrompt()
            is ReservationsIntent.LogOut -> handleLogout()
        }
    }

    private suspend fun selectReservation(reservationId: String) {
        selectReservationUseCase.invoke(
            SelectReservationUseCase.Params(
                reservationId = reservationId,
            ),
        )
    }

    private suspend fun handleReloadReservations() {
        // Shows the indicator before the fetch; the final emit hides it whether the fetch
        // succeeded or failed.
        emitStateSafe { state ->
            state.copy(
                isPullToRefreshVisible = true,
            )
        }
        // The fetch finishes before the read, and its return value is unused; a failure in either
        // call, getOrThrow or the mapper goes to the catch.
        val items = try {
            fetchReservationsUseCase.invoke(FetchReservationsUseCase.Params(forceRefresh = true))
            val reservations = getReservationsUseCase.invoke(Unit).getOrThrow()
            reservationItemMapper.map(reservations = reservations)
        } catch (e: Exception) {
            // Keep the items already shown when the refresh fails
            currentState.items
        }
        // Only items and the indicator change here, so shouldShowBlankSlate keeps the value the
        // initial load set.
        emitStateSafe { state ->
            state.copy(
                items = items,
                isPullToRefreshVisible = false,
            )
        }
    }

    private fun loadReservations() {
        // There is no catch here: a failed getOrThrow ends the coroutine through
        // loggingExceptionHandler and leaves state unchanged.
        viewModelScope.launch(loggingExceptionHandler) {
            val reservations = getReservationsUseCase.invoke(Unit).getOrThrow()
            val items = reservationItemMapper.map(reservations = reservations)
            // For example, zero items sets the blank-slate flag true, and three items set it
            // false.
            emitStateSafe { state ->
                state.copy(
                    items = items,
                    shouldShowBlankSlate = items.isEmpty(),
                )
            }
        }
    }

    private fun handleShowLogOutPrompt() {
        reservationAnalyticsTracker.trackLogOutAction()
        emitUIEvent(ReservationsUIEvent.ShowLogoutPrompt)
    }

    private suspend fun handleLogout() {
        authManager.removeAccess()
    }
}
