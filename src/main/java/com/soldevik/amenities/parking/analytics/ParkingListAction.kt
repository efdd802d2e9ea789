/*
 * Parking list taps, sent as the action value on parking_list events.
 */
package com.soldevik.amenities.parking.analytics

enum class ParkingListAction(
  val title: String
) {
  PARKING_ITEM_TAPPED("parking_item_tapped"),
  CONTACT_US_TAPPED("contact_us_tapped"),
  THIRD_PARTY_TAPPED("third_party_tapped"),
}
