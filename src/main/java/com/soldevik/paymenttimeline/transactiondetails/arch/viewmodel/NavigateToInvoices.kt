/*
 * One-time UI event that carries the transaction id for navigating to invoices.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

internal data class NavigateToInvoices(
    val transactionId: String
) : TransactionDetailsUIEvent()
