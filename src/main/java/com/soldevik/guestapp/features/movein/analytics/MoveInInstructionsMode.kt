/*
 * Values for the mode property; trackMoveInInstructions sends INSTRUCTIONS.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInInstructionsMode(val title: String) {
    INSTRUCTIONS("instructions"),
    NO_INSTRUCTIONS("no_instructions")
}
