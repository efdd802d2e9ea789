/*
 * One-time UI event with no parameters, declared as a data object so that one instance is shared.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

internal data object ShowInvoiceFetchError : TransactionDetailsUIEvent()
