/*
 * Screen state held as a single list of TransactionDetailItem; as a data class, equality compares
 * that list element by element.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

import com.soldevik.paymenttimeline.transactiondetails.ui.items.TransactionDetailItem

data class TransactionDetailsState(
    val items: List<TransactionDetailItem>
)
