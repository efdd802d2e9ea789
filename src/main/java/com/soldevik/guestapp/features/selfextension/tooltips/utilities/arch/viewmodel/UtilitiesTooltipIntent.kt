/*
 * Inputs to the utilities tooltip view model: LoadData supplies the breakdown to render, and
 * GotItClicked asks for the tooltip to close.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Utilities

sealed class UtilitiesTooltipIntent {
    data class LoadData(val utilities: Utilities) : UtilitiesTooltipIntent()
    data object GotItClicked : UtilitiesTooltipIntent()
}
