/*
 * Widget state titles, each naming which of edit, instructions and wifi apply, e.g.
 * edit_instructions_wifi.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInWidgetState(val title: String) {
    EDIT_ONLY("edit_only"),
    EDIT_INSTRUCTIONS("edit_instructions"),
    EDIT_INSTRUCTIONS_WIFI("edit_instructions_wifi"),
    NO_EDIT_INSTRUCTIONS_WIFI("no_edit_instructions_wifi")
}
