/*
 * Wi-Fi configuration actions, each with the string value sent as event metadata.
 */
package com.soldevik.guestapp.features.amenities.wifi.analytics

enum class WifiConfigurationAction(val title: String) {
    COPY_CREDENTIALS(title = "copy_credentials"),
    OPEN_SETTINGS(title = "open_settings");
}
