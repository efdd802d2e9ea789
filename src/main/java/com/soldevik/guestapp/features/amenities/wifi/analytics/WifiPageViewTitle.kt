/*
 * Human-readable screen titles reported on Wi-Fi page views.
 */
package com.soldevik.guestapp.features.amenities.wifi.analytics

enum class WifiPageViewTitle(val title: String) {
    WIFI_CONFIGURATION(title = "WiFi Configuration");
}
