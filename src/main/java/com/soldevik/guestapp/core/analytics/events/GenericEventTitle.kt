package com.soldevik.guestapp.core.analytics.events

/**
 * This becomes AnalyticsEvent.title via GenericEvent, so it must stay within 40 characters.
 */
enum class GenericEventTitle(val title: String) {

    // Set of the events for the Logout use case
    LOGOUT("logout")
}
