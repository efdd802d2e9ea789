/*
 * A single shared separator row with no data of its own.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items

object SeparatorFeeTaxInsuranceTooltipItem : FeeTaxInsuranceTooltipItem {
    override val itemViewType = FeeTaxInsuranceTooltipItem.SEPARATOR_VIEW_TYPE
}
