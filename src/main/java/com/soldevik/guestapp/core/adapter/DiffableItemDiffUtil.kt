package com.soldevik.guestapp.core.adapter

/**
 * Lets items that are DiffableItem answer the diff questions themselves; other items are compared
 * by equality.
 */
class DiffableItemDiffUtil<Item : ViewBindingAdapterItem> : ViewBindingDiffUtilCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
        if (oldItem is DiffableItem && newItem is DiffableItem) oldItem.areItemsTheSame(newItem) else oldItem == newItem

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
        if (oldItem is DiffableItem && newItem is DiffableItem) oldItem.areContentsTheSame(newItem) else oldItem == newItem

    override fun getChangePayload(oldItem: Item, newItem: Item): Any? =
        if (oldItem is DiffableItem && newItem is DiffableItem) oldItem.getChangePayload(newItem) else null
}
