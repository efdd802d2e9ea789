/*
 * A map pin with an icon type, placed by coordinates or by address. Subclasses override
 * markerType, so it counts in data-class equality and copy.
 */
package com.soldevik.mapsapi

public sealed class Marker(
    public open val markerType: MarkerType,
) {
    public data class LatLng(
        override val markerType: MarkerType,
        public val latitude: Double,
        public val longitude: Double,
    ) : Marker(markerType)

    public data class Address(
        override val markerType: MarkerType,
        public val address: String,
    ) : Marker(markerType)
}
