/*
 * Event names, one for each parking screen, sent as the analytics event title.
 */
package com.soldevik.amenities.parking.analytics

enum class ParkingInformationEventTitle(
  val title: String
) {
  PARKING_LIST("parking_list"),
  PARKING_THIRD_PARTY_DETAILS("parking_third_party_details"),
  PARKING_DETAILS("parking_details")
}
