/*
 * Widget action names, each carried as a snake-case title string.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInWidgetAction(val title: String) {
    EDIT("edit"),
    SHOW_INSTRUCTIONS("show_instructions"),
    SETUP_WIFI("setup_wifi"),
    PHONE_CALL("phone_call")
}
