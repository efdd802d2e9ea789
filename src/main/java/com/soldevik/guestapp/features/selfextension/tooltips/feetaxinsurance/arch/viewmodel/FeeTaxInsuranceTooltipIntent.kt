/*
 * Actions the tooltip view model accepts: load its rows from a TermPlan, or acknowledge the
 * tooltip so that it closes.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan

internal sealed class FeeTaxInsuranceTooltipIntent {

    data class LoadData(val termPlan: TermPlan) : FeeTaxInsuranceTooltipIntent()

    data object GotItClicked : FeeTaxInsuranceTooltipIntent()
}
