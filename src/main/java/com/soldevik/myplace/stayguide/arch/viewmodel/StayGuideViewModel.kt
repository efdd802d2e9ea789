/*
 * Drives a paged stay guide by turning intents into state updates and one-off navigation events.
 * LoadData fetches the reservation, then its amenities by reservation id, flattens their items,
 * maps them with the property into guide pages, logs a view of the first page and shows page 0.
 * ChangeGuide moves the current page and logs that view, while ClickAction logs the tap and emits
 * a navigation event. ChangeGuide has nothing to select until LoadData has filled the items.
 */
package com.soldevik.myplace.stayguide.arch.viewmodel

import com.soldevik.amenities.arch.GetAmenitiesUseCase
import com.soldevik.enums.DetailType
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemMapper
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

internal class StayGuideViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val getAmenitiesUseCase: GetAmenitiesUseCase,
    private val stayGuideItemMapper: StayGuideItemMapper,
    private val myPlaceAnalyticsTracker: MyPlaceAnalyticsTracker,
) : BaseViewModel<StayGuideState, StayGuideIntent, StayGuideUIEvent>() {

    /**
     * An index of -1 with no items marks nothing loaded, so ChangeGuide rejects every index until
     * LoadData runs.
     */
    override fun initialState(): StayGuideState =
        StayGuideState(-1, emptyList())

    override suspend fun handleIntent(intent: StayGuideIntent) {
        when (intent) {
            LoadData -> handleLoadData()
            is ClickAction -> handleClickAction(intent.type)
            is ChangeGuide -> handleChangeGuide(intent.index)
        }
    }

    private suspend fun handleLoadData() {
        // getOrThrow lets a failure from either use case propagate out, leaving the state
        // unchanged.
        val reservation = getReservationUseCase(Unit).getOrThrow()
        val params = GetAmenitiesUseCase.Params(reservation.id)
        val amenities = getAmenitiesUseCase(params)
            .getOrThrow()
            .flatMap { it.items }
        val items = stayGuideItemMapper.map(amenities, reservation.property)
        // first() throws if the mapper returns an empty list, and this happens before any state is
        // emitted.
        myPlaceAnalyticsTracker.trackStayGuidePageView(items.first())
        emitStateSafe { currentState -> currentState.copy(currentIndex = 0, items = items) }
    }

    private fun handleChangeGuide(index: Int) {
        // With three items, for example, indexes -1 and 3 are ignored and nothing is tracked.
        if (index < 0 || index >= currentState.items.size) {
            return
        }
        val type = currentState.items[index]
        myPlaceAnalyticsTracker.trackStayGuidePageView(type)
        emitStateSafe { currentState -> currentState.copy(currentIndex = index) }
    }

    private fun handleClickAction(type: StayGuideItemType) {
        myPlaceAnalyticsTracker.trackStoryCTAClick(type)
        // With no else branch, every new StayGuideItemType value needs its own branch here for
        // this to compile.
        val nextEvent = when (type) {
            StayGuideItemType.WIFI -> NavigateToWifi
            StayGuideItemType.PARKING -> NavigateToParking
            StayGuideItemType.PACKAGES -> NavigateToPackages
            // Garbage has no dedicated event and goes to the generic property details destination
            // with a DetailType.
            StayGuideItemType.GARBAGE ->
                NavigateToPropertyDetails(DetailType.GARBAGE)

            StayGuideItemType.AMENITIES -> NavigateToAmenityList
            StayGuideItemType.SUPPORT -> NavigateToSupport
        }
        emitPersistedUIEvent(nextEvent)
    }
}
