/*
 * Holder wrapping a view binding, exposing its context and resources to subclasses that implement
 * full binding.
 */
package com.soldevik.guestapp.core.adapter

import android.content.Context
import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingViewHolder<Item : ViewBindingAdapterItem, VB : ViewBinding>(
    val binding: VB,
) : RecyclerView.ViewHolder(binding.root) {

    val ctx: Context = binding.root.context
    protected val resources: Resources = ctx.resources

    abstract fun bind(item: Item)

    /**
     * With non-empty payloads this does nothing unless a subclass overrides it; empty payloads do
     * a full bind.
     */
    open fun bind(item: Item, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            bind(item)
        }
    }
}
