/*
 * Draws one row of a lazy list: it takes the item at the given index and renders it with the four
 * click handlers, passed on unchanged.
 */
package com.soldevik.paymenttimeline.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soldevik.paymenttimeline.ui.items.PaymentButtonType
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItem

class PaymentTimelineListItemLambda(
    private val items: List<PaymentTimelineListItem>,
    private val onClickFaq: () -> Unit,
    private val onClickPaymentItem: (String, PaymentButtonType?) -> Unit,
    private val onClickPayInstallment: (String) -> Unit,
    private val onClickInvoices: (String) -> Unit
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // index must lie within items, because the list is read directly and an out-of-range index
    // throws.
    val item = items[index]
    PaymentTimelineListItem(item=item, onClickFaq=onClickFaq, onClickPaymentItem=onClickPaymentItem, onClickPayInstallment=onClickPayInstallment, onClickInvoices=onClickInvoices)
  }
}
