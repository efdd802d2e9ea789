package com.soldevik.guestapp.features.myplace.access.arch

/**
 * Builds links to a place that open in Google Maps, in the app or in a browser.
 */
object MapsLinkCreator {

    /**
     * For example, 37.98 and 23.72 give https://www.google.com/maps/search/?api=1&query=37.98,23.72.
     */
    fun createGoogleLink(lat: Double, lng: Double): String =
        "https://www.google.com/maps/search/?api=1&query=$lat,$lng"
}
