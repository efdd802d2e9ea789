/*
 * Timeline detail row that pairs a title with an amount. Identity is the title text resource, and
 * contents compare all fields through data-class equality. getChangePayload reports each differing
 * field as a DetailPaymentTimelineItemPayload and leaves the list empty for other item types.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.DetailPaymentTimelineItemPayload
import com.soldevik.priceformatter.DetailedFormattedPrice

data class DetailPaymentTimelineItem(
    val title: TextResource,
    val amount: DetailedFormattedPrice,
    val shouldTimelineBeVisible: Boolean,
) : PaymentTimelineItem,
    DiffableItem {

    override val itemViewType: Int get() = PaymentTimelineItem.DETAIL_VIEW_TYPE

    override fun areItemsTheSame(newItem: DiffableItem): Boolean =
        newItem is DetailPaymentTimelineItem && newItem.title == title

    override fun areContentsTheSame(newItem: DiffableItem): Boolean =
        newItem is DetailPaymentTimelineItem && newItem == this

    override fun getChangePayload(newItem: DiffableItem): List<Any> = buildList {
        if (newItem is DetailPaymentTimelineItem) {
            // Rows matched by areItemsTheSame already share a title, so for them this check adds
            // nothing.
            if (title != newItem.title) {
                add(DetailPaymentTimelineItemPayload.TITLE)
            }

            if (amount != newItem.amount) {
                add(DetailPaymentTimelineItemPayload.AMOUNT)
            }

            // A change in timeline visibility maps to TIMELINE; a row that only flips visibility
            // yields [TIMELINE].
            if (shouldTimelineBeVisible != newItem.shouldTimelineBeVisible) {
                add(DetailPaymentTimelineItemPayload.TIMELINE)
            }
        }
    }
}
