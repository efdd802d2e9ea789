/*
 * Adapts a parking event title enum to the shared AnalyticsEvent, passing on its string title and
 * its metadata, which defaults to empty.
 */
package com.soldevik.amenities.parking.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class ParkingInformationEvent (
  val parkingInformationEventTitle: ParkingInformationEventTitle,
  override val eventMetadata: Map<String, Any> = mapOf()
) : AnalyticsEvent(
  title = parkingInformationEventTitle.title,
  eventMetadata = eventMetadata
)
