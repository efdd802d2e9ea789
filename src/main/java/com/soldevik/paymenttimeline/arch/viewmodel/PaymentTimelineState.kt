/*
 * Immutable snapshot of the payment timeline screen, keeping complete and incomplete list items
 * apart beside the tabs and header content.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

import com.soldevik.paymenttimeline.ui.items.PaymentTimelineHeaderItem
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItem

/**
 * Being a data class, equality is structural, and a changed state is made with copy().
 */
data class PaymentTimelineState(
    val isLoading: Boolean,
    val headerItems: List<PaymentTimelineHeaderItem>,
    val showCorporateSaleInfo: Boolean,
    val tabs: List<PaymentTimelineTab>,
    val completeItems: List<PaymentTimelineListItem>,
    val incompleteItems: List<PaymentTimelineListItem>
)
