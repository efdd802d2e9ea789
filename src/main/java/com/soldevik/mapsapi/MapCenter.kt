/*
 * Where a static map is centered: a latitude/longitude pair or a free-text address.
 */
package com.soldevik.mapsapi

public sealed class MapCenter {
    public data class LatLng(
        public val latitude: Double,
        public val longitude: Double,
    ) : MapCenter()

    public data class Address(
        public val address: String,
    ) : MapCenter()
}
