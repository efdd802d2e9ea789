/*
 * Holds the event name strings used for deep link analytics events.
 */
package com.soldevik.guestapp.features.home.navigation.analytics

enum class DeepLinkEventTitle(val title: String) {
    UNIVERSAL_LINK("universal_link")
}
