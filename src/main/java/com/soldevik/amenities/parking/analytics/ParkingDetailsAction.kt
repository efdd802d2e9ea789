/*
 * Parking details taps, sent as the action value on parking_details events.
 */
package com.soldevik.amenities.parking.analytics

enum class ParkingDetailsAction(
  val title: String
) {
  OPEN_IN_MAPS_TAPPED("open_in_maps_tapped"),
  VIDEO_GUIDE_TAPPED("video_guide_tapped"),
}
