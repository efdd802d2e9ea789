/*
 * Drives the amenities list screen by turning intents into state and one-off navigation events.
 * LoadData records a page view, fetches the current reservation, then fetches that reservation's
 * amenities by its id. It maps the amenities together with the reservation's property into list
 * items and emits a copy of the current state holding them. SelectAmenity records analytics and
 * emits one navigation event, chosen from the amenity's type.
 */
package com.soldevik.guestapp.features.amenities.list.arch.viewmodel

import com.soldevik.amenities.arch.GetAmenitiesUseCase
import com.soldevik.amenities.models.Amenity
import com.soldevik.enums.amenity.AmenityType
import com.soldevik.enums.amenity.AmenityTypeMapper
import com.soldevik.guestapp.features.amenities.list.ui.items.AmenityItemMapper
import com.soldevik.myplace.analytics.MyPlaceAmenitySource
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker
import com.soldevik.myplace.analytics.MyPlacePageViewTitle
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

class AmenitiesListViewModel @Inject constructor(
  private val getReservationUseCase: GetReservationUseCase,
  private val getAmenitiesUseCase: GetAmenitiesUseCase,
  private val amenityItemMapper: AmenityItemMapper,
  private val myPlaceAnalyticsTracker: MyPlaceAnalyticsTracker
) : BaseViewModel<AmenitiesListState, AmenitiesListIntent, AmenitiesListUIEvent>() {

  override fun initialState(): AmenitiesListState {
    // The list stays empty until a LoadData intent completes.
    return AmenitiesListState(emptyList())
  }

  override suspend fun handleIntent(intent: AmenitiesListIntent) {
    when (intent) {
      is AmenitiesListIntent.LoadData -> loadAmenitiesList()
      is AmenitiesListIntent.SelectAmenity -> handleSelectAmenity(intent.amenity)
    }
  }

  private fun handleSelectAmenity(amenity: Amenity) {
    myPlaceAnalyticsTracker.trackSelectAmenity(amenity.type, MyPlaceAmenitySource.LIST)
    // WIFI, PHONE and PARKING each open a dedicated screen; any other result falls through to the
    // generic detail event, which carries the raw amenity.type string.
    val navEvent = when (AmenityTypeMapper.fromValue(amenity.type)) {
      AmenityType.WIFI -> AmenitiesListUIEvent.NavigateToWifiDetail
      AmenityType.PHONE -> AmenitiesListUIEvent.NavigateToTelephonyDetail
      AmenityType.PARKING -> AmenitiesListUIEvent.NavigateToParkingList
      else -> AmenitiesListUIEvent.NavigateToAmenityDetail(amenity.type)
    }
    emitPersistedUIEvent(navEvent)
  }

  private suspend fun loadAmenitiesList() {
    myPlaceAnalyticsTracker.pageView(MyPlacePageViewTitle.AMENITIES_LIST)
    // The reservation must load first because its id keys the amenities request; getOrThrow makes
    // a failure in either call throw out of handleIntent before any state is emitted.
    val reservation = getReservationUseCase(Unit).getOrThrow()
    val getAmenitiesParams = GetAmenitiesUseCase.Params(reservation.id)
    val amenities = getAmenitiesUseCase(getAmenitiesParams).getOrThrow()
    val items = amenityItemMapper.map(reservation.property, amenities)
    emitState(currentState.copy(items))
  }

}
