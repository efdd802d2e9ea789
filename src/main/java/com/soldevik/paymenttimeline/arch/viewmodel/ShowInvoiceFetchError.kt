/*
 * UI event carrying the transaction id whose invoice fetch failed.
 */
package com.soldevik.paymenttimeline.arch.viewmodel

data class ShowInvoiceFetchError(val transactionId: String) : PaymentTimelineUIEvent()
