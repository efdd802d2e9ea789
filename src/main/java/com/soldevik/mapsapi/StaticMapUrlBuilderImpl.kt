/*
 * Builds a static map image URL by adding query parameters to a fixed endpoint, in this order:
 * size, scale and map id, one markers parameter per marker, an optional center, zoom and the key.
 * Addresses are passed through Uri.encode. The finished string is parsed by OkHttp's toHttpUrl,
 * which throws IllegalArgumentException on malformed text, and is then serialized again.
 */
package com.soldevik.mapsapi

import android.net.Uri
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class StaticMapUrlBuilderImpl(
    private val mapsApiKey: String,
    private val buildConfigProvider: BuildConfigProvider,
) : StaticMapUrlBuilder {
    override fun buildUrl(
        markers: List<Marker>,
        height: Int,
        width: Int,
        zoomLevel: Int,
        center: MapCenter?,
    ): String = StringBuilder().apply {
        append(baseUrl)
        // Width comes first: width 300 and height 200 give size=300x200.
        append("?size=${width}x$height")
        append("&scale=$scale&map_id=$mapId")
        // Each marker becomes its own parameter, for example &markers=icon:<cdn
        // base><path>|51.5,-0.12. The CDN base is read from build config once per marker.
        markers.forEach { marker ->
            val imageLocation = buildConfigProvider.get(key = BuildConfigStringFieldKey.GuestAppCdnUrl) + marker.markerType.path
            append("&markers=icon:$imageLocation")
            appendMarker(marker = marker)
        }

        appendCenter(center = center)

        // Always appended, so the default -1 is sent as zoom=-1.
        append("&zoom=$zoomLevel")
        append("&key=$mapsApiKey")
    }.toString().toHttpUrl().toString()

    private fun StringBuilder.appendCenter(
        center: MapCenter?,
    ): StringBuilder = when (center) {
        is MapCenter.Address -> append("&center=${Uri.encode(center.address)}")
        is MapCenter.LatLng -> append("&center=${center.latitude},${center.longitude}")
        // A null center adds no parameter and returns the builder unchanged.
        null -> this
    }

    private fun StringBuilder.appendMarker(
        marker: Marker,
    ) = when (marker) {
        is Marker.Address -> append("|${Uri.encode(marker.address)}")
        is Marker.LatLng -> append("|${marker.latitude},${marker.longitude}")
    }

    companion object {
        private const val baseUrl = "https://maps.googleapis.com/maps/api/staticmap"
        private const val scale = 2
        private const val mapId = "YOUR_MAP_ID"
    }
}
