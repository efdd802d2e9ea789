/*
 * Intent that starts observing invoices for the given transaction.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel

data class LoadData(val transactionId: String) : InvoicesIntent()
