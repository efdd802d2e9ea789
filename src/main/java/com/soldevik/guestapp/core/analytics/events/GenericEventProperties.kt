/*
 * Enum pairing each property with its string title; it has one entry.
 */
package com.soldevik.guestapp.core.analytics.events

enum class GenericEventProperties(val title: String) {

    // Log out screen
    LOGOUT_SCREEN("logout_screen")
}
