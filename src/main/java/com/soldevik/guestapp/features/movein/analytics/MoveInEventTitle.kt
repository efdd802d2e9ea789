/*
 * Move-in event names. MoveInEvent sends the title string, so MOVE_IN_EDIT_ERROR goes out as
 * move_in_edit_date_error.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInEventTitle(val title: String) {
    MOVE_IN_WIDGET_STATE("move_in_today_widget_state"),
    MOVE_IN_WIDGET_ACTION("move_in_today_widget_action"),
    MOVE_IN_INSTRUCTIONS("move_in_instructions"),
    MOVE_IN_INSTRUCTIONS_ACTION("move_in_instructions_action"),
    MOVE_IN_INSTRUCTIONS_HELP("move_in_instructions_help"),
    MOVE_IN_EDIT_ERROR("move_in_edit_date_error"),
    MOVE_IN_EDIT_ACTION("move_in_edit_date_action")
}
