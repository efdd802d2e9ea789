/*
 * Row model holding a title, a surcharge label and a change-button visibility flag, tagged
 * PAYMENT_PLAN_PROMPT_VIEW_TYPE.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.LabelField

/**
 * As a data class, two items with equal fields compare equal.
 */
data class PaymentPlanPromptPriceBreakdownItem(
    val title: TextResource,
    val surcharge: LabelField,
    val shouldChangeButtonBeVisible: Boolean
) : PriceBreakdownItem {
    override val itemViewType: Int = PriceBreakdownItem.PAYMENT_PLAN_PROMPT_VIEW_TYPE
}
