/*
 * Intent carrying the URL of the invoice the user tapped.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel

data class ClickInvoice(val url: String) : InvoicesIntent()
