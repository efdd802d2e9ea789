/*
 * Parking list states, set by booking and suggestion, sent as the mode value on parking_list
 * events.
 */
package com.soldevik.amenities.parking.analytics

enum class ParkingListMode(
  val title: String
) {
  NO_PARKING_BOOKED_SUGGESTED_3RD_PARKING("no_parking_booked_suggested_3rd_parking"),
  NO_PARKING_BOOKED_PROPERTY_SUGGESTED("no_parking_booked_property_suggested"),
  PARKING_BOOKED_NO_MATCHING_INFO("parking_booked_no_matching_info"),
  PARKING_BOOKED("parking_booked")
}
