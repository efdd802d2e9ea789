/*
 * Compares old and new feedback rows for list diffing. Two rows are the same item only when they
 * are the same kind and share an id. Their contents match only when the data classes are equal.
 * When two rows of the same kind differ, the changed selected and editable flags are returned as a
 * payload list, so binding can update just those flags.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.diff

import com.soldevik.guestapp.core.adapter.ViewBindingDiffUtilCallback
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.OptionFeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.SubOptionFeedbackItem

object FeedbackItemsDiffCallback : ViewBindingDiffUtilCallback<FeedbackItem>() {

    /**
     * An option row and a sub-option row with equal ids still count as different items, because
     * the kind is checked first.
     */
    override fun areItemsTheSame(oldItem: FeedbackItem, newItem: FeedbackItem): Boolean =
        if (oldItem is OptionFeedbackItem) {
            newItem is OptionFeedbackItem && oldItem.id == newItem.id
        } else {
            oldItem is SubOptionFeedbackItem && newItem is SubOptionFeedbackItem && oldItem.id == newItem.id
        }

    /**
     * Dispatches on the old row's type to the matching overload, which also requires the new row
     * to be the same kind.
     */
    override fun areContentsTheSame(oldItem: FeedbackItem, newItem: FeedbackItem): Boolean =
        if (oldItem is OptionFeedbackItem) {
            areContentsTheSame(
                oldItem = oldItem,
                newItem = newItem,
            )
        } else if (oldItem is SubOptionFeedbackItem) {
            areContentsTheSame(
                oldItem = oldItem,
                newItem = newItem,
            )
        } else {
            // Unreachable for the two row kinds shown, but any other FeedbackItem is always
            // treated as changed.
            false
        }

    /**
     * Uses data-class equality, so a change to name alone also makes the contents differ.
     */
    private fun areContentsTheSame(
        oldItem: OptionFeedbackItem,
        newItem: FeedbackItem,
    ): Boolean = newItem is OptionFeedbackItem && oldItem == newItem

    private fun areContentsTheSame(
        oldItem: SubOptionFeedbackItem,
        newItem: FeedbackItem,
    ): Boolean = newItem is SubOptionFeedbackItem && oldItem == newItem

    override fun getChangePayload(oldItem: FeedbackItem, newItem: FeedbackItem): Any? {
        return when {
            oldItem is OptionFeedbackItem && newItem is OptionFeedbackItem ->
                getOptionFeedbackItemChangePayload(oldItem, newItem).takeIf { (it as List<*>).isNotEmpty() }

            oldItem is SubOptionFeedbackItem && newItem is SubOptionFeedbackItem ->
                getSubOptionFeedbackItemChangePayload(oldItem, newItem).takeIf { (it as List<*>).isNotEmpty() }

            else ->
                null
        }
    }

    private fun getOptionFeedbackItemChangePayload(
        oldItem: OptionFeedbackItem,
        newItem: OptionFeedbackItem,
    ): Any {
        // Flags are appended in a fixed order; if both flip, the payload is [IS_SELECTED,
        // IS_EDITABLE].
        val payload = mutableListOf<OptionFeedbackItemChangePayload>()
        if (oldItem.isSelected != newItem.isSelected) {
            payload.add(OptionFeedbackItemChangePayload.IS_SELECTED)
        }
        if (oldItem.isEditable != newItem.isEditable) {
            payload.add(OptionFeedbackItemChangePayload.IS_EDITABLE)
        }
        return payload
    }

    private fun getSubOptionFeedbackItemChangePayload(
        oldItem: SubOptionFeedbackItem,
        newItem: SubOptionFeedbackItem,
    ): Any {
        // Mirrors the option payload builder, producing entries from the sub-option enum instead.
        val payload = mutableListOf<SubOptionFeedbackItemChangePayload>()
        if (oldItem.isSelected != newItem.isSelected) {
            payload.add(SubOptionFeedbackItemChangePayload.IS_SELECTED)
        }
        if (oldItem.isEditable != newItem.isEditable) {
            payload.add(SubOptionFeedbackItemChangePayload.IS_EDITABLE)
        }
        return payload
    }
}
