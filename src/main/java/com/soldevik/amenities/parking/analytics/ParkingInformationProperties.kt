/*
 * Keys for the single metadata entry that each parking event carries.
 */
package com.soldevik.amenities.parking.analytics

enum class ParkingInformationProperties(
  val title: String
) {
  ACTION("action"),
  MODE("mode"),
  HAS_SPOT_ID("hasSpotID"),
  HAS_VIDEO("hasVideo")
}
