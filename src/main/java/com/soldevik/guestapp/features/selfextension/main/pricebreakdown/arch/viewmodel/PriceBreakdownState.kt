/*
 * Immutable snapshot of what the price breakdown screen renders: the breakdown and payment
 * timeline item lists, a loading flag, and whether the proceed button shows.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.PriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items.PaymentTimelineItem

data class PriceBreakdownState(
    val priceBreakdownItems: List<PriceBreakdownItem>,
    val paymentTimelineItems: List<PaymentTimelineItem>,
    val isLoading: Boolean,
    val isProceedButtonShown: Boolean,
)
