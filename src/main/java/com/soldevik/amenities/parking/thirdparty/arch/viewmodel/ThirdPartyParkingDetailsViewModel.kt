/*
 * Drives the third-party parking details screen. LoadData fetches the parking by name, maps it to
 * contact items through the mapper, and publishes title, location and address; a second state
 * update then adds an ETA for the address. Each click intent records an analytics action, then
 * emits a one-off UI event for the view to act on. Share and open-map read back the current state,
 * so they depend on LoadData having succeeded first. A failed load asks the screen to close
 * through dismissDialog instead of filling the state.
 */
package com.soldevik.amenities.parking.thirdparty.arch.viewmodel

import com.soldevik.amenities.parking.analytics.ParkingInformationAnalyticsTracker
import com.soldevik.amenities.parking.analytics.ParkingThirdPartyDetailsAction
import com.soldevik.amenities.parking.arch.GetParkingEtaUseCase
import com.soldevik.amenities.parking.spotlist.ui.getResources
import com.soldevik.amenities.parking.thirdparty.arch.GetThirdPartyParkingUseCase
import com.soldevik.amenities.parking.thirdparty.ui.items.ThirdPartyParkingDetailsItem
import com.soldevik.amenities.parking.thirdparty.ui.items.ThirdPartyParkingDetailsItemMapper
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.amenity.parking.ParkingLocationType
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Success
import com.soldevik.logger.GALegacyLogger
import com.soldevik.reservation.models.ParkingLocation
import com.soldevik.reservation.models.ThirdPartyParking
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.OnceOffState
import javax.inject.Inject

internal class ThirdPartyParkingDetailsViewModel @Inject constructor(
        private val getThirdPartyParkingUseCase: GetThirdPartyParkingUseCase,
        private val thirdPartyParkingDetailsItemMapper: ThirdPartyParkingDetailsItemMapper,
        private val parkingInformationAnalyticsTracker: ParkingInformationAnalyticsTracker,
        private val getParkingEtaUseCase: GetParkingEtaUseCase
) : BaseViewModel<ThirdPartyParkingDetailsState, ThirdPartyParkingDetailsIntent, ThirdPartyParkingDetailsUIEvent>() {

    /**
     * Empty until LoadData succeeds; dismissDialog starts unset.
     */
    override fun initialState(): ThirdPartyParkingDetailsState {
        return ThirdPartyParkingDetailsState(
                location = null,
                title = "",
                items = emptyList(),
                address = null,
                eta = null,
                dismissDialog = OnceOffState(false)
        )
    }

    /**
     * Routes each intent to its handler; only the LoadData path suspends, and the click handlers
     * run synchronously.
     */
    override suspend fun handleIntent(intent: ThirdPartyParkingDetailsIntent) {
        when (intent) {
            is ThirdPartyParkingDetailsIntent.LoadData -> handleLoadData(intent.thirdPartyParkingName)
            is ThirdPartyParkingDetailsIntent.WebsiteClick -> handleWebsiteClick(intent.url)
            is ThirdPartyParkingDetailsIntent.PhoneNumberClick -> handlePhoneNumberClick(intent.phoneNumber)
            is ThirdPartyParkingDetailsIntent.EmailClick -> handleEmailClick(intent.email)
            is ThirdPartyParkingDetailsIntent.ShareClick -> handleShareClick()
            is ThirdPartyParkingDetailsIntent.OpenMap -> handleOpenMap()
        }
    }

    private suspend fun handleLoadData(name: String) {
        val result = getThirdPartyParkingUseCase(GetThirdPartyParkingUseCase.Params(name))
        // On failure the screen is asked to close through a once-off flag; the rest of the state
        // stays as it was and no ETA is requested.
        if (result is Failure) {
            emitStateSafe {
                it.copy(dismissDialog = OnceOffState(true))
            }
            return
        }

        // Reached only for non-Failure results, so getOrThrow is expected to yield the parking
        // here.
        val parking = result.getOrThrow()

        val items = thirdPartyParkingDetailsItemMapper.map(parking)

        emitStateSafe {
            // The title is the name that was requested, not a field of the loaded parking; address
            // is null when the parking has no location.
            it.copy(
                    location = parseLocationText(parking.location),
                    title = name,
                    items = items,
                    address = parking.location?.address
            )
        }

        // The ETA is fetched after the details are emitted, so the details are already on screen
        // while the second call is pending.
        loadEta(parking)
    }

    private suspend fun loadEta(parking: ThirdPartyParking) {
        // Without an address no ETA call is made, and eta keeps its previous value.
        val address = parking.location?.address ?: return
        val result = getParkingEtaUseCase(GetParkingEtaUseCase.Params(address))

        val eta = when (result) {
            is Success -> {
                // An etaInMinutes of 0 yields null, so no ETA text is shown; any other value uses
                // the formatted string.
                if (result.data.etaInMinutes != 0L) TextResource.fromText(result.data.formattedEta) else null
            }
            is Failure -> {
                // A failed ETA lookup is logged and treated as no ETA; unlike a failed load, it
                // does not dismiss the screen.
                GALegacyLogger.e(result.throwable)
                null
            }
        }

        // Writes eta even when it is null, which clears any earlier value.
        emitStateSafe { currentState ->
            currentState.copy(eta = eta)
        }
    }

    private fun parseLocationText(location: ParkingLocation?): TextResource? {
        // A null location, or one of type UNDEFINED, gives no location text; any other type maps
        // to its title string resource.
        return if (location != null && location.type != ParkingLocationType.UNDEFINED) {
            TextResource.fromStringId(location.type.getResources().titleResId)
        } else {
            null
        }
    }

    /**
     * Each click handler tracks its analytics action before emitting the matching UI event.
     */
    private fun handleWebsiteClick(url: String) {
        parkingInformationAnalyticsTracker.trackParkingThirdPartyDetailsAction(ParkingThirdPartyDetailsAction.WEBSITE_TAPPED)
        emitUIEvent(ThirdPartyParkingDetailsUIEvent.WebsiteClicked(url))
    }

    private fun handlePhoneNumberClick(phoneNumber: String) {
        parkingInformationAnalyticsTracker.trackParkingThirdPartyDetailsAction(ParkingThirdPartyDetailsAction.PHONE_TAPPED)
        emitUIEvent(ThirdPartyParkingDetailsUIEvent.PhoneNumberClicked(phoneNumber))
    }

    private fun handleEmailClick(email: String) {
        parkingInformationAnalyticsTracker.trackParkingThirdPartyDetailsAction(ParkingThirdPartyDetailsAction.EMAIL_TAPPED)
        emitUIEvent(ThirdPartyParkingDetailsUIEvent.EmailClicked(email))
    }

    private fun handleShareClick() {
        parkingInformationAnalyticsTracker.trackParkingThirdPartyDetailsAction(ParkingThirdPartyDetailsAction.SHARE_DETAILS_TAPPED)
        // Built from the current state; before LoadData succeeds, this holds only the empty title
        // and no items.
        val state = getCurrentState()

        // The title comes first, followed by each item's phone number, email or website URL in
        // item order; the builder is given a two-newline string.
        val textToShare = TextResource
                .builder("\n\n")
                .apply {
                    append(state.title)
                    state.items.forEach { item ->
                        this.append(
                                when (item) {
                                    is ThirdPartyParkingDetailsItem.PhoneNumberItem -> item.phoneNumber
                                    is ThirdPartyParkingDetailsItem.EmailItem -> item.email
                                    is ThirdPartyParkingDetailsItem.WebsiteItem -> item.websiteUrl
                                }
                        )
                    }
                }


        emitUIEvent(ThirdPartyParkingDetailsUIEvent.ShareClicked(textToShare))
    }

    private fun handleOpenMap() {
        parkingInformationAnalyticsTracker.trackParkingThirdPartyDetailsAction(ParkingThirdPartyDetailsAction.OPEN_MAPS_TAPPED)
        // The tap is tracked even when no address is known, but in that case no event is emitted.
        val address = getCurrentState().address ?: return
        emitUIEvent(ThirdPartyParkingDetailsUIEvent.OpenMapClicked(address))
    }
}
