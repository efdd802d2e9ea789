/*
 * Timeline UI event carrying a single transaction id, with data class value equality.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

public data class NavigateToPaymentForm(
    public val transactionId: String,
) : PaymentTimelineUIEvent()
