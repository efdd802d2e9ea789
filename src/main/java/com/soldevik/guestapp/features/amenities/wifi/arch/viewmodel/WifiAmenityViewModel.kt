/*
 * Drives the Wi-Fi amenity screen: handleIntent routes each intent to a private handler that reads
 * the reservation, writes the clipboard, records analytics or emits UI events. State starts with
 * no Wi-Fi details and the copied flag false. InitWifiDetails must succeed first, because copying
 * reads wifi from currentState and stops right after analytics while it is null. Every change
 * copies currentState, so untouched fields keep their values.
 */
package com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel

import com.soldevik.clipboard.Clipboard
import com.soldevik.guestapp.features.amenities.wifi.analytics.WifiAnalyticsTracker
import com.soldevik.guestapp.features.amenities.wifi.analytics.WifiConfigurationAction
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.logger.GALegacyLogger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

internal class WifiAmenityViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val clipboard: Clipboard,
    private val wifiAnalyticsTracker: WifiAnalyticsTracker,
) : BaseViewModel<WifiAmenityState, WifiAmenityIntent, WifiAmenityUIEvent>() {

    override fun initialState(): WifiAmenityState {
        return WifiAmenityState(
            isPasswordCopied = false,
            wifi = null,
        )
    }

    override suspend fun handleIntent(intent: WifiAmenityIntent) {
        return when (intent) {
            InitWifiDetails -> initWifiDetails()
            CopyPassword -> copyPassword()
            OpenWifiSettings -> navigateToSettings()
        }
    }

    /**
     * A failed lookup is only logged, so wifi stays null and later copy requests stop after
     * tracking.
     */
    private suspend fun initWifiDetails() = when (val result = getReservationUseCase(Unit)) {
        is Success -> onRetrieveReservation(result.data)
        is Failure -> GALegacyLogger.e(result.throwable)
    }

    private fun onRetrieveReservation(reservation: Reservation) {
        // A property without Wi-Fi returns here and emits no new state.
        val wifiDetails = reservation.property.wifi ?: return

        val state = currentState.copy(
            wifi = wifiDetails,
        )
        emitState(state)
    }

    private fun copyPassword() {
        // Tracking runs before the null check, so it is recorded even when nothing gets copied.
        wifiAnalyticsTracker.trackWifiConfiguration(WifiConfigurationAction.COPY_CREDENTIALS)

        val wifiDetails = currentState.wifi ?: return
        clipboard.copy(wifiDetails.ssid, wifiDetails.password)

        val state = currentState.copy(
            isPasswordCopied = true,
        )
        emitState(state)

        emitPersistedUIEvent(PasswordCopied)
    }

    private fun navigateToSettings() {
        wifiAnalyticsTracker.trackWifiConfiguration(WifiConfigurationAction.OPEN_SETTINGS)
        emitPersistedUIEvent(NavigateToWifiSettings)
    }
}
