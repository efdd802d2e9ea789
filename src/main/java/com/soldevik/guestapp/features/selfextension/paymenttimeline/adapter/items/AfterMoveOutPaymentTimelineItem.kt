/*
 * Timeline row showing an amount and a duration after move-out, diffed against the row that
 * replaces it. Any two such rows count as the same item, contents are compared by data-class
 * equality, and the change payload lists which of the three fields differ.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.AfterMoveOutPaymentTimelineItemPayload
import com.soldevik.priceformatter.DetailedFormattedPrice

data class AfterMoveOutPaymentTimelineItem(
    val amount: DetailedFormattedPrice,
    val duration: TextResource,
    val shouldHaveBigTitles: Boolean,
) : PaymentTimelineItem,
    DiffableItem {

    override val itemViewType: Int get() = PaymentTimelineItem.AFTER_MOVE_OUT_VIEW_TYPE

    /**
     * No key field is compared: any new row of this type matches, whatever its fields hold.
     */
    override fun areItemsTheSame(newItem: DiffableItem): Boolean =
        newItem is AfterMoveOutPaymentTimelineItem

    override fun areContentsTheSame(newItem: DiffableItem): Boolean =
        newItem is AfterMoveOutPaymentTimelineItem && newItem == this

    override fun getChangePayload(newItem: DiffableItem): List<Any> = buildList {
        if (newItem is AfterMoveOutPaymentTimelineItem) {
            if (amount != newItem.amount) {
                add(AfterMoveOutPaymentTimelineItemPayload.AMOUNT)
            }

            if (duration != newItem.duration) {
                add(AfterMoveOutPaymentTimelineItemPayload.DURATION)
            }

            // Big-title changes are reported as TITLE; for example, if only the amount and this
            // flag differ, the result is [AMOUNT, TITLE].
            if (shouldHaveBigTitles != newItem.shouldHaveBigTitles) {
                add(AfterMoveOutPaymentTimelineItemPayload.TITLE)
            }
        }
    }
}
