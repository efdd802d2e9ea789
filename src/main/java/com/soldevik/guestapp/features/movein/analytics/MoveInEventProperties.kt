/*
 * Metadata keys for move-in events; each title is the map key string.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInEventProperties(val title: String) {
    STATE("state"),
    ACTION("action"),
    MODE("mode"),
    HEADER_STATE("header_state")
}
