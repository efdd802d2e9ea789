/*
 * Maps each move-in feedback event to the analytics name it is sent under, with names grouped by
 * drawer, landing and main screen.
 */
package com.soldevik.inbox.movein.feedback.analytics

enum class MoveInFeedbackEventTitle(val title: String) {
    DRAWER_ACTION("move_in_feedback_drawer_action"),

    LANDING_RATE("move_in_feedback_landing_rate"),

    MAIN_RATE("move_in_feedback_main_rate"),
    MAIN_CHIP_ACTION("move_in_feedback_main_chip_action"),
    MAIN_CONTINUE_TAPPED("move_in_feedback_main_continue_tapped"),
    MAIN_SUBMIT_TAPPED("move_in_feedback_main_submit_tapped")
}
