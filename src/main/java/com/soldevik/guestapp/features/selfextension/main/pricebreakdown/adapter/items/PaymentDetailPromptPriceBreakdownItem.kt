/*
 * Field-less singleton row tagged PAYMENT_DETAIL_PROMPT_VIEW_TYPE, so one shared instance serves
 * every use.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

internal object PaymentDetailPromptPriceBreakdownItem : PriceBreakdownItem {
    override val itemViewType: Int = PriceBreakdownItem.PAYMENT_DETAIL_PROMPT_VIEW_TYPE
}
