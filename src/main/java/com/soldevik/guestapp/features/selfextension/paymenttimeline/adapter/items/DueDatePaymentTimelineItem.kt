/*
 * Timeline row for one due date and its amount, with flags for the timeline line and for extra
 * space at the top. Rows are identified by their due-date text, and contents compare every field
 * through data-class equality. getChangePayload lists one DueDatePaymentTimelineItemPayload per
 * differing field, in the order the fields are declared.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.diff.DueDatePaymentTimelineItemPayload
import com.soldevik.priceformatter.DetailedFormattedPrice

data class DueDatePaymentTimelineItem(
    val dueDate: TextResource,
    val amount: DetailedFormattedPrice,
    val shouldTimelineBeVisible: Boolean,
    val shouldTopExtraSpaceBeVisible: Boolean,
) : PaymentTimelineItem,
    DiffableItem {

    override val itemViewType: Int get() = PaymentTimelineItem.DUE_DATE_VIEW_TYPE

    /**
     * Two due-date rows with an equal dueDate are one item, so the due date acts as this row's
     * key.
     */
    override fun areItemsTheSame(newItem: DiffableItem): Boolean =
        newItem is DueDatePaymentTimelineItem && newItem.dueDate == dueDate

    override fun areContentsTheSame(newItem: DiffableItem): Boolean =
        newItem is DueDatePaymentTimelineItem && newItem == this

    override fun getChangePayload(newItem: DiffableItem): List<Any> = buildList {
        if (newItem is DueDatePaymentTimelineItem) {
            if (dueDate != newItem.dueDate) {
                add(DueDatePaymentTimelineItemPayload.DUE_DATE)
            }

            if (amount != newItem.amount) {
                add(DueDatePaymentTimelineItemPayload.AMOUNT)
            }

            if (shouldTimelineBeVisible != newItem.shouldTimelineBeVisible) {
                add(DueDatePaymentTimelineItemPayload.TIMELINE)
            }

            // Example: if the amount changed and the top space was switched on, the result is
            // [AMOUNT, TOP_EXTRA_SPACE]; another item type gives an empty list.
            if (shouldTopExtraSpaceBeVisible != newItem.shouldTopExtraSpaceBeVisible) {
                add(DueDatePaymentTimelineItemPayload.TOP_EXTRA_SPACE)
            }
        }
    }
}
