/*
 * Timeline intent with a transaction id and an optional PaymentButtonType, which may be null.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

import com.soldevik.paymenttimeline.ui.items.PaymentButtonType

public data class ClickPaymentItem(
    public val transactionId: String,
    public val paymentButtonType: PaymentButtonType?,
) : PaymentTimelineIntent()
