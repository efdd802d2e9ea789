/*
 * Render state for the successful-payment screen: a description text and the summary rows shown
 * below it.
 */
package com.soldevik.guestapp.features.selfextension.success.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItem

data class SuccessfulPaymentState(
    val description: TextResource,
    val items: List<PaymentSummaryItem>,
)
