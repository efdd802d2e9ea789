/*
 * Turns screen intents into state updates, analytics calls and navigation events for the parking
 * spot list. LoadData reads the current reservation, maps its property parking into list items,
 * reports the matching list mode and publishes the items; if the property or its parking is
 * absent, it only flags the screen to close. Each navigation intent records a tap action before
 * emitting its UI event, so tracking precedes navigation.
 */
package com.soldevik.amenities.parking.spotlist.arch.viewmodel

import com.soldevik.amenities.parking.analytics.ParkingInformationAnalyticsTracker
import com.soldevik.amenities.parking.analytics.ParkingListAction
import com.soldevik.amenities.parking.analytics.ParkingListMode
import com.soldevik.amenities.parking.spotlist.ui.items.ParkingSpotListItem
import com.soldevik.amenities.parking.spotlist.ui.items.ParkingSpotListItemMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.BluegroundParking
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.OnceOffState

import javax.inject.Inject

class ParkingSpotListViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val parkingSpotListItemMapper: ParkingSpotListItemMapper,
    private val parkingInformationAnalyticsTracker: ParkingInformationAnalyticsTracker
) : BaseViewModel<ParkingSpotListState, ParkingSpotListIntent, ParkingSpotListUIEvent>() {

    /**
     * The list stays empty and closeScreen unset until LoadData emits.
     */
    override fun initialState() = ParkingSpotListState(
        items = emptyList(),
        closeScreen = OnceOffState(false)
    )

    /**
     * The when is exhaustive over the sealed intents, so any new intent subclass must be handled
     * here.
     */
    override suspend fun handleIntent(intent: ParkingSpotListIntent) {
        when (intent) {
            is ParkingSpotListIntent.LoadData -> handleLoadData()
            is ParkingSpotListIntent.NavigateToBookedSpot -> handleNavigateToBookedSpot(intent.bluegroundParking)
            is ParkingSpotListIntent.NavigateToThirdParty -> handleNavigateToThirdParty(intent.thirdPartyParkingName)
            ParkingSpotListIntent.ContactUs -> handleContactUs()
        }
    }

    private suspend fun handleLoadData() {
        // A null result from get() flows through the safe calls and is treated like a missing
        // property.
        val property = getReservationUseCase(Unit).get()?.property
        val parking = property?.parking

        // Without property parking data there is nothing to list, so the screen closes
        if (property == null || parking == null) {
            emitStateSafe {
                it.copy(closeScreen = OnceOffState(true))
            }
            return
        }

        // Both parking kinds from the reservation are passed to the mapper, which decides which
        // items the list contains.
        val parkingSpotListItems = parkingSpotListItemMapper.map(
            property = property,
            bluegroundParking = parking.blueground,
            thirdPartyParking = parking.thirdParty
        )

        // Tracked before the state emit, so the reported mode matches the items about to be shown.
        trackParkingListMode(parkingSpotListItems)

        emitStateSafe {
            it.copy(items = parkingSpotListItems)
        }
    }

    private fun trackParkingListMode(parkingSpotListItems: List<ParkingSpotListItem>) {
        // Checks run in priority order: booked beats missing-info, which beats third-party. A list
        // with one MissingInfoItem and two ThirdPartyItems reports
        // PARKING_BOOKED_NO_MATCHING_INFO; an empty list falls to the else branch.
        val parkingListMode: ParkingListMode = when {
            parkingSpotListItems.any { item -> item is ParkingSpotListItem.BookedItem } -> ParkingListMode.PARKING_BOOKED
            parkingSpotListItems.any { item -> item is ParkingSpotListItem.MissingInfoItem } -> ParkingListMode.PARKING_BOOKED_NO_MATCHING_INFO
            parkingSpotListItems.any { item -> item is ParkingSpotListItem.ThirdPartyItem } -> ParkingListMode.NO_PARKING_BOOKED_SUGGESTED_3RD_PARKING
            else -> ParkingListMode.NO_PARKING_BOOKED_PROPERTY_SUGGESTED
        }

        parkingInformationAnalyticsTracker.trackParkingListMode(parkingListMode)
    }

    private fun handleNavigateToBookedSpot(bluegroundParking: BluegroundParking) {
        parkingInformationAnalyticsTracker.trackParkingListAction(ParkingListAction.PARKING_ITEM_TAPPED)

        // Only the parking id is handed to the UI, not the whole parking object.
        emitUIEvent(
            ParkingSpotListUIEvent.NavigateToBookedSpot(bluegroundParking.parkingId)
        )
    }

    private fun handleNavigateToThirdParty(thirdPartyParkingName: String) {
        parkingInformationAnalyticsTracker.trackParkingListAction(ParkingListAction.THIRD_PARTY_TAPPED)

        emitUIEvent(
            ParkingSpotListUIEvent.NavigateToThirdParty(thirdPartyParkingName)
        )
    }

    private fun handleContactUs() {
        parkingInformationAnalyticsTracker.trackParkingListAction(ParkingListAction.CONTACT_US_TAPPED)

        emitUIEvent(
            ParkingSpotListUIEvent.NavigateToContactUs
        )
    }
}
