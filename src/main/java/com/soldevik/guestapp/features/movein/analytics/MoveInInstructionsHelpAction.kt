/*
 * Choices reported as the action of move_in_instructions_help events.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInInstructionsHelpAction(val title: String) {
    PHONE_CALL("phone_call"),
    MESSAGE("message"),
    CANCEL("cancel")
}
