/*
 * Sub-option row that appears under an expanded option and reports the sub-option view type.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items

data class SubOptionFeedbackItem(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val isEditable: Boolean,
) : FeedbackItem {
    override val itemViewType: Int
        get() = FeedbackItem.SUB_OPTION_ITEM_TYPE
}
