/*
 * Selects whether a list row shows the leave-feedback caption or nothing.
 */
package com.soldevik.guestapp.features.home.inbox.list.ui.items

enum class IndicativeCaptionState {
    HIDDEN, LEAVE_FEEDBACK_SHOWN,
}
