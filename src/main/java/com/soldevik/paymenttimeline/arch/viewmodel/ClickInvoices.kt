/*
 * Timeline intent carrying a transaction id and the ClickInvoicesSource it came from.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

public data class ClickInvoices(
    public val transactionId: String,
    public val source: ClickInvoicesSource,
) : PaymentTimelineIntent()
