/*
 * Human-readable screen names sent as page view titles, unlike the snake_case event names.
 */
package com.soldevik.amenities.parking.analytics

enum class ParkingInformationViewTitle(
  val title: String
) {
  PARKING_LIST("Parking List"),
  PARKING_THIRD_PARTY_DETAILS("Parking Third Party Details"),
  PARKING_DETAILS("Parking Details")
}
