/*
 * Icon kinds for markers; path is appended to the CDN base URL.
 */
package com.soldevik.mapsapi

public enum class MarkerType(public val path: String) {
    MoveIn(path = "property_C84337.png"),
    ParkingAmenity(path = "property_0B1223.png"),
    ParkingSpot(path = "parking_C84337.png"),
}
