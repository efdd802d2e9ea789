/*
 * One-off navigation events emitted when the user selects a help option.
 */
package com.soldevik.guestapp.features.movein.help.arch.viewmodel

sealed class MoveInHelpUIEvent {
    data class NavigateToMakeCall(val phoneNumber: String) : MoveInHelpUIEvent()
    data object NavigateToSendAMessage : MoveInHelpUIEvent()
}
