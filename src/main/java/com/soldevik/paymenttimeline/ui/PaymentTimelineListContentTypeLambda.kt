/*
 * Turns a per-item content-type function into an index-based one by reading items[index] and
 * passing that item to contentType.
 */
package com.soldevik.paymenttimeline.ui

import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItem

class PaymentTimelineListContentTypeLambda(
    private val contentType: (PaymentTimelineListItem) -> Any?,
    private val items: List<PaymentTimelineListItem>
) : Function1<Int, Any?> {
  override operator fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}
