/*
 * A title row holding only a text resource, which is resolved against a context on bind.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items

import com.soldevik.core.platform.resources.TextResource

data class TitleFeeTaxInsuranceTooltipItem(
    val title: TextResource,
) : FeeTaxInsuranceTooltipItem {
    override val itemViewType: Int = FeeTaxInsuranceTooltipItem.TITLE_VIEW_TYPE
}
