/*
 * Enum of two screen identifiers, each paired with its lowercase string title.
 */
package com.soldevik.guestapp.core.analytics.events

enum class LogOutScreen(val title: String) {
    MORE("more"),
    SELECT_RESERVATION("select_reservation")
}
