/*
 * One-time UI event that carries the transaction id for navigating to the payment form.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

internal data class NavigateToPaymentForm(
    val transactionId: String
) : TransactionDetailsUIEvent()
