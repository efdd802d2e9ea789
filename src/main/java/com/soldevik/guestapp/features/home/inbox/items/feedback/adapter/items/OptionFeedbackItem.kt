/*
 * Top-level option row; data-class equality over its four fields drives the diff's content check.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items

data class OptionFeedbackItem(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val isEditable: Boolean,
) : FeedbackItem {
    override val itemViewType: Int
        get() = FeedbackItem.OPTION_ITEM_TYPE
}
