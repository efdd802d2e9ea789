/*
 * header_state values; the tracker picks NO_EDIT for last-minute move-ins, otherwise EDIT.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInInstructionsHeaderState(val title: String) {
    EDIT("edit"),
    NO_EDIT("no_edit")
}
