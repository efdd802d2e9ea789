/*
 * Exception whose message is required and whose cause defaults to null.
 */
package com.soldevik.paymenttimeline.invoices.arch

data class FetchInvoicesException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception()
