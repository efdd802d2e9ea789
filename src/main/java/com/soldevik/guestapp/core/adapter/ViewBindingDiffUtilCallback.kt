/*
 * DiffUtil item callback limited to adapter items, meant for subclassing.
 */
package com.soldevik.guestapp.core.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class ViewBindingDiffUtilCallback<Item : ViewBindingAdapterItem> : DiffUtil.ItemCallback<Item>()
