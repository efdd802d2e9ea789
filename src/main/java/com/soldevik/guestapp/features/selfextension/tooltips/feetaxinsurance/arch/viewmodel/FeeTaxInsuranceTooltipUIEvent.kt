/*
 * One-off events that the tooltip view model sends to its screen; closing is the only one.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel

sealed class FeeTaxInsuranceTooltipUIEvent {

    data object CloseScreen : FeeTaxInsuranceTooltipUIEvent()
}
