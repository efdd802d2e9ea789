/*
 * One-off events for the screen; CloseScreen asks it to dismiss.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel

sealed class UtilitiesTooltipUIEvent {
    data object CloseScreen : UtilitiesTooltipUIEvent()
}
