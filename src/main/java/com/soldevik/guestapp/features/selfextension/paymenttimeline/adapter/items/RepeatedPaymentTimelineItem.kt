/*
 * Describes the repeated-payments row of a payment timeline list for a diffing adapter: how it is
 * identified, when its content is equal, and a change payload naming which of its two flags
 * changed.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items

import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.RepeatedPaymentTimelineItemPayload

data class RepeatedPaymentTimelineItem(
    val shouldTimelineBeVisible: Boolean,
    val shouldHaveExtraSpace: Boolean
) : PaymentTimelineItem, DiffableItem {

    override val itemViewType: Int get() = PaymentTimelineItem.REPEATED_PAYMENTS_VIEW_TYPE

    /**
     * Any two instances count as the same item, since no field is compared.
     */
    override fun areItemsTheSame(newItem: DiffableItem): Boolean =
        newItem is RepeatedPaymentTimelineItem

    override fun areContentsTheSame(newItem: DiffableItem): Boolean =
        newItem is RepeatedPaymentTimelineItem && newItem == this

    /**
     * Empty when the new item is another type or no flag changed; for example, only the
     * extra-space flag flipping yields [SPACES].
     */
    override fun getChangePayload(newItem: DiffableItem): List<Any> = buildList {
        if (newItem is RepeatedPaymentTimelineItem) {
            if (shouldTimelineBeVisible != newItem.shouldTimelineBeVisible) {
                add(RepeatedPaymentTimelineItemPayload.TIMELINE)
            }

            if (shouldHaveExtraSpace != newItem.shouldHaveExtraSpace) {
                add(RepeatedPaymentTimelineItemPayload.SPACES)
            }
        }
    }
}
