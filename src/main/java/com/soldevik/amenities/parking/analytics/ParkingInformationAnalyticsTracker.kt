/*
 * Turns parking screen activity into analytics calls: each track method builds a one-entry
 * metadata map, keyed by a ParkingInformationProperties title, and sends it as a
 * ParkingInformationEvent. pageView instead sends a page view named by a
 * ParkingInformationViewTitle. The event title names the screen (list, third party details or
 * details), and the single map entry says what happened there. The class holds no state of its
 * own, so its methods need no call order.
 */
package com.soldevik.amenities.parking.analytics

import com.soldevik.amenities.parking.analytics.ParkingInformationEventTitle.PARKING_DETAILS
import com.soldevik.amenities.parking.analytics.ParkingInformationEventTitle.PARKING_LIST
import com.soldevik.amenities.parking.analytics.ParkingInformationEventTitle.PARKING_THIRD_PARTY_DETAILS
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

class ParkingInformationAnalyticsTracker @Inject constructor(
  private val analyticsTracker: AnalyticsTracker
) {

  // Page view
  fun pageView(pageViewTitle: ParkingInformationViewTitle) =
    analyticsTracker.pageView(AnalyticsPageView(screenTitle = pageViewTitle.title))

  fun trackParkingListMode(mode: ParkingListMode) {
    // For example, PARKING_BOOKED produces event parking_list with metadata mode ->
    // parking_booked.
    val metaData = mapOf<String, Any>(ParkingInformationProperties.MODE.title to mode.title)

    return analyticsTracker.track(
      ParkingInformationEvent(
        parkingInformationEventTitle = PARKING_LIST,
        eventMetadata = metaData
      )
    )
  }

  fun trackParkingListAction(action: ParkingListAction) {
    // This shares the parking_list event title with trackParkingListMode, so only the metadata
    // key, action or mode, separates the two kinds of event.
    val metaData = mapOf<String, Any>(ParkingInformationProperties.ACTION.title to action.title)

    return analyticsTracker.track(
      ParkingInformationEvent(
        parkingInformationEventTitle = PARKING_LIST,
        eventMetadata = metaData
      )
    )
  }

  fun trackParkingThirdPartyDetailsAction(action: ParkingThirdPartyDetailsAction) {
    val metaData = mapOf<String, Any>(ParkingInformationProperties.ACTION.title to action.title)

    return analyticsTracker.track(
      ParkingInformationEvent(
        parkingInformationEventTitle = PARKING_THIRD_PARTY_DETAILS,
        eventMetadata = metaData
      )
    )
  }

  fun trackParkingDetailsHasSpotId(hasSpotId: Boolean) {
    // The Boolean is stored as is, not as a string; for example, false gives hasSpotID -> false
    // under parking_details.
    val metaData = mapOf<String, Any>(ParkingInformationProperties.HAS_SPOT_ID.title to hasSpotId)

    return analyticsTracker.track(
      ParkingInformationEvent(
        parkingInformationEventTitle = PARKING_DETAILS,
        eventMetadata = metaData
      )
    )
  }

  fun trackParkingDetailsHasVideo(hasVideo: Boolean) {
    val metaData = mapOf<String, Any>(ParkingInformationProperties.HAS_VIDEO.title to hasVideo)

    return analyticsTracker.track(
      ParkingInformationEvent(
        parkingInformationEventTitle = PARKING_DETAILS,
        eventMetadata = metaData
      )
    )
  }

  fun trackParkingDetailsAction(action: ParkingDetailsAction) {
    // Three methods send parking_details, each with a different key (hasSpotID, hasVideo or
    // action), so such an event is told apart only by which key it carries.
    val metaData = mapOf<String, Any>(ParkingInformationProperties.ACTION.title to action.title)

    return analyticsTracker.track(
      ParkingInformationEvent(
        parkingInformationEventTitle = PARKING_DETAILS,
        eventMetadata = metaData
      )
    )
  }
}
