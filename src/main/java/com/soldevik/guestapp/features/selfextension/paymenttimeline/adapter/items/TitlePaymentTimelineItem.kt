/*
 * Describes a titled row of the payment timeline for a diffing adapter. The row is identified by
 * its title text, and its change payload keeps title restyling apart from changes to timeline
 * visibility.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.TitlePaymentTimelineItemPayload

data class TitlePaymentTimelineItem(
    val title: TextResource,
    val shouldTimelineBeVisible: Boolean,
    val shouldHaveBigTitles: Boolean
) : PaymentTimelineItem, DiffableItem {

    override val itemViewType: Int get() = PaymentTimelineItem.TITLE_VIEW_TYPE

    /**
     * Identity rests on the title alone, so the same title with different flags is an update of
     * one row.
     */
    override fun areItemsTheSame(newItem: DiffableItem): Boolean =
        newItem is TitlePaymentTimelineItem && newItem.title == title

    override fun areContentsTheSame(newItem: DiffableItem): Boolean =
        newItem is TitlePaymentTimelineItem && newItem == this

    override fun getChangePayload(newItem: DiffableItem): List<Any> = buildList {
        if (newItem is TitlePaymentTimelineItem) {
            // The big-title flag is grouped with the title, so a size change alone also yields
            // TITLE.
            if (title != newItem.title ||
                shouldHaveBigTitles != newItem.shouldHaveBigTitles
            ) {
                add(TitlePaymentTimelineItemPayload.TITLE)
            }

            if (shouldTimelineBeVisible != newItem.shouldTimelineBeVisible) {
                add(TitlePaymentTimelineItemPayload.TIMELINE)
            }
        }
    }
}
