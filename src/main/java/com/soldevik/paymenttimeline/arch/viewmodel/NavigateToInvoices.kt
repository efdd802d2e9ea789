/*
 * Timeline UI event carrying a single transaction id, compared by value as a data class.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

public data class NavigateToInvoices(
    val transactionId: String,
) : PaymentTimelineUIEvent()
