package com.soldevik.guestapp.core.adapter

/**
 * Treats every item as new, so each list update rebinds all rows.
 */
class NoOpDiffCallback<Item : ViewBindingAdapterItem> : ViewBindingDiffUtilCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = false

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = false
}
