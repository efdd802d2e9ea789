/*
 * Taps on the third party details screen, sent as the action value on parking_third_party_details
 * events.
 */
package com.soldevik.amenities.parking.analytics

enum class ParkingThirdPartyDetailsAction(
  val title: String
) {
  WEBSITE_TAPPED("website_tapped"),
  PHONE_TAPPED("phone_tapped"),
  EMAIL_TAPPED("email_tapped"),
  SHARE_DETAILS_TAPPED("share_details_tapped"),
  OPEN_MAPS_TAPPED("open_maps_tapped"),
}
