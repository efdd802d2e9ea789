/*
 * Turns a per-item key function into an index-based one by reading items[index] and passing that
 * item to key.
 */
package com.soldevik.paymenttimeline.ui

import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItem

class PaymentTimelineListKeyLambda(
    private val key: (PaymentTimelineListItem) -> Any?,
    private val items: List<PaymentTimelineListItem>
) : Function1<Int, Any?> {
  override operator fun invoke(index: Int): Any? {
    return key(items[index])
  }
}
