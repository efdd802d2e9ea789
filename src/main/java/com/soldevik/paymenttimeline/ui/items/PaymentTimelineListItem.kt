/*
 * Defines the rows of the payment timeline list: a payment row with formatted text and amount,
 * plus singleton divider and FAQ rows.
 */
package com.soldevik.paymenttimeline.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.priceformatter.DetailedFormattedPrice

sealed class PaymentTimelineListItem {

    /**
     * A null dueLabel or buttonType means the row shows no such element.
     */
    data class Payment(
        val transactionId: String,
        val title: TextResource,
        val amount: DetailedFormattedPrice,
        val date: TextResource,
        val dueLabel: DueLabel?,
        val buttonType: PaymentButtonType?,
        val strikeThroughPrice: Boolean,
    ) : PaymentTimelineListItem()

    data object Divider : PaymentTimelineListItem()

    data object Faq : PaymentTimelineListItem()
}
