/*
 * Names of Wi-Fi analytics events, each holding the string sent as the event title.
 */
package com.soldevik.guestapp.features.amenities.wifi.analytics

enum class WifiEventTitle(val title: String) {
    WIFI_CONFIGURATION(title = "wifi_configuration");
}
