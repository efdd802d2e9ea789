/*
 * Base list adapter whose items report their own view type, so mixed item kinds share one adapter.
 * Binding goes to the holders, and a separate payload-aware path carries partial updates.
 * Subclasses supply the diff callback and create the holders.
 */
package com.soldevik.guestapp.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
abstract class ViewBindingAdapter<
    Item : ViewBindingAdapterItem,
    VB : ViewBinding,
>(
    diffCallback: ViewBindingDiffUtilCallback<Item>,
) : ListAdapter<Item, ViewBindingViewHolder<Item, out VB>>(
    diffCallback,
) {

    @CallSuper
    override fun onBindViewHolder(holder: ViewBindingViewHolder<Item, out VB>, position: Int) {
        val item = getItem(position)
        // The cast drops the out projection so that bind accepts Item; it is unchecked, hence the
        // suppression above.
        val itemHolder = holder as ViewBindingViewHolder<Item, VB>
        itemHolder.bind(item)
    }

    @CallSuper
    override fun onBindViewHolder(
        holder: ViewBindingViewHolder<Item, out VB>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val item = getItem(position)
        val itemHolder = holder as ViewBindingViewHolder<Item, VB>
        // Holders decide what payloads mean; the base holder rebinds only when payloads are empty.
        itemHolder.bind(item, payloads)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType

    protected val ViewGroup.layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    /**
     * Throws IllegalStateException naming the type; returning Nothing lets callers use it as a
     * when branch.
     */
    fun throwUnknownViewTypeException(viewType: Int): Nothing {
        throw IllegalStateException("Unknown viewType: $viewType")
    }
}
