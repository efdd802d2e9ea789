/*
 * Robolectric tests of the static map URL builder from MapsApiModule, which is given a
 * build-config provider over plain shared preferences. They check the exact query string: marker
 * order and icons, the optional center and zoom, and that special characters in addresses are
 * encoded so they survive parsing.
 */
package com.soldevik.mapsapi

import android.content.Context
import com.soldevik.cache.EncryptedPreferencesCache
import com.soldevik.cache.PreferencesCacheImp
import com.soldevik.guestapp.di.buildconfigprovider.BuildConfigProviderModule
import com.soldevik.guestapp.di.mapsapi.MapsApiModule
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StaticMapUrlTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Plain preferences behind EncryptedPreferencesCache, as in AccountGraph, so no Android
     * keystore is needed.
     */
    private val builder = BuildConfigProviderModule.let { module ->
        val cache = EncryptedPreferencesCache(
            PreferencesCacheImp(app.getSharedPreferences("cache-enc", Context.MODE_PRIVATE))
        )
        MapsApiModule().provideStaticMapUrlBuilder(
            app, module.provideBuildConfigProvider(cache, module.provideBuildConfigReader(), module.provideBuildConfigWriter())
        )
    }

    @Test
    fun eachMarkerTakesItsIconFromTheCdnAndTheKeyComesLast() {
        val url = builder.buildUrl(
            markers = listOf(
                Marker.LatLng(MarkerType.MoveIn, 37.98, 23.72),
                Marker.Address(MarkerType.ParkingSpot, "1 Sample Street"),
            ),
            height = 200,
            width = 300,
        )

        // Traced: width 300 and height 200 give size=300x200. The markers follow list order, a
        // LatLng becomes "lat,lng", spaces become %20, zoom falls back to -1 when none is given,
        // and the key comes last.
        assertEquals(
            "https://maps.googleapis.com/maps/api/staticmap?size=300x200&scale=2&map_id=YOUR_MAP_ID" +
                "&markers=icon:http://127.0.0.1:18080/media/property_C84337.png|37.98,23.72" +
                "&markers=icon:http://127.0.0.1:18080/media/parking_C84337.png|1%20Sample%20Street" +
                "&zoom=-1&key=${app.getString(com.soldevik.guestapp.R.string.google_api_key)}",
            url,
        )
    }

    @Test
    fun aCenterIsWrittenOnlyWhenGiven() {
        val byAddress = builder.buildUrl(height = 1, width = 1, zoomLevel = 15, center = MapCenter.Address("Main St"))
        val byCoordinates = builder.buildUrl(height = 1, width = 1, center = MapCenter.LatLng(1.5, 2.0))
        val none = builder.buildUrl(height = 1, width = 1)

        // A center appears only when one is passed. Zoom 15 is written as given, and the
        // coordinate center without a zoom gets -1.
        assertEquals("&center=Main%20St&zoom=15", Regex("&center.*&zoom=[^&]*").find(byAddress)?.value)
        assertEquals("&center=1.5,2.0&zoom=-1", Regex("&center.*&zoom=[^&]*").find(byCoordinates)?.value)
        assertEquals(null, Regex("center").find(none))
    }

    @Test
    fun anAddressWithAnAmpersandHashOrPlusStaysWhole() {
        val url = builder.buildUrl(
            markers = listOf(Marker.Address(MarkerType.ParkingSpot, "Smith & Sons #2")),
            height = 1,
            width = 1,
            center = MapCenter.Address("A+B Plaza"),
        ).toHttpUrl()

        // Parsing the URL back and reading its query parameters must return the original strings,
        // which holds only if "&", "#" and "+" were escaped when the URL was built.
        assertEquals("Smith & Sons #2", url.queryParameter("markers")?.substringAfter("|"))
        assertEquals("A+B Plaza", url.queryParameter("center"))
    }
}
