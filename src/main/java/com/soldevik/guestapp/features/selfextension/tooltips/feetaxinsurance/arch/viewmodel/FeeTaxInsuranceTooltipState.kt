/*
 * Screen state for the tooltip, holding the ordered rows built by the item mapper; the list is
 * empty until data is loaded.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items.FeeTaxInsuranceTooltipItem

internal data class FeeTaxInsuranceTooltipState(
    val items: List<FeeTaxInsuranceTooltipItem>
)
