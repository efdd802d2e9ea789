/*
 * Intent that records which OpenInvoicesSource triggered the request to open invoices.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

internal data class OpenInvoices(val source: OpenInvoicesSource) : TransactionDetailsIntent()
