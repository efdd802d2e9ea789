/*
 * Key names used in Wi-Fi event metadata maps.
 */
package com.soldevik.guestapp.features.amenities.wifi.analytics

enum class WifiEventProperties(val title: String) {
    ACTION(title = "action");
}
