/*
 * Immutable row models for a transaction details list, each holding only the data one row needs;
 * because the class is sealed, an exhaustive when over it must handle every subtype, so adding one
 * breaks such matches until they are updated.
 */
package com.soldevik.paymenttimeline.transactiondetails.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.StatusLabel
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.TransactionDetailsButtonType
import com.soldevik.priceformatter.DetailedFormattedPrice

sealed class TransactionDetailItem {
    /**
     * statusLabel is nullable, so consumers must handle a title without a label.
     */
    data class Title(
        val title: TextResource,
        val statusLabel: StatusLabel?
    ) : TransactionDetailItem()

    data class Status(
        val status: TextResource
    ) : TransactionDetailItem()

    /**
     * A detail this transaction consists of.
     */
    data class Detail(
        val title: String,
        val price: DetailedFormattedPrice
    ) : TransactionDetailItem()

    /**
     * A single shared instance with no data, so all dividers compare equal.
     */
    data object Divider : TransactionDetailItem()

    data class Total(val price: DetailedFormattedPrice) : TransactionDetailItem()

    data class DetailsHeader(val isInvoiceButtonVisible: Boolean) : TransactionDetailItem()

    data class InlineMessage(val message: TextResource) : TransactionDetailItem()

    data class MainButton(
        val type: TransactionDetailsButtonType,
        val isLoading: Boolean
    ) : TransactionDetailItem()
}
