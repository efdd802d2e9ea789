/*
 * Timeline UI event carrying a transaction id plus an isNextPayment flag.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

public data class NavigateToTransactionDetails(
    public val transactionId: String,
    public val isNextPayment: Boolean,
) : PaymentTimelineUIEvent()
