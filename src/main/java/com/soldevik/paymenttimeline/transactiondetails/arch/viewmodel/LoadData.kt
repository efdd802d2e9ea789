/*
 * Intent that asks to load one transaction by its id, with a flag for whether it is the next
 * payment.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

internal data class LoadData(
    val transactionId: String,
    val isNextPayment: Boolean
) : TransactionDetailsIntent()
