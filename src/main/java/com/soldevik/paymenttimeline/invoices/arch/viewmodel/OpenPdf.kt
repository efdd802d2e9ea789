/*
 * One-off event asking the screen to open the given invoice URL.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel

data class OpenPdf(val url: String) : InvoicesUIEvent()
