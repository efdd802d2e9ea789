/*
 * Tells the list differ how prompt items compare. Rows match by subtype alone, and contents match
 * by description. A changed description yields a list payload naming that field. Mixed subtypes
 * are never the same item, so switching between a selected date and an empty date replaces the row
 * instead of updating it.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.adapter.diff

import com.soldevik.guestapp.core.adapter.ViewBindingDiffUtilCallback
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.EmptyDateMainSelfExtensionPromptItem
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.MainSelfExtensionPromptItem
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.SelectedDateMainSelfExtensionPromptItem

internal object MainSelfExtensionPromptItemDiffCallback :
    ViewBindingDiffUtilCallback<MainSelfExtensionPromptItem>() {

    /**
     * Items of the same subtype always count as the same item.
     */
    override fun areItemsTheSame(
        oldItem: MainSelfExtensionPromptItem,
        newItem: MainSelfExtensionPromptItem
    ): Boolean {
        return when {
            oldItem is SelectedDateMainSelfExtensionPromptItem && newItem is SelectedDateMainSelfExtensionPromptItem ->
                true
            oldItem is EmptyDateMainSelfExtensionPromptItem && newItem is EmptyDateMainSelfExtensionPromptItem ->
                true
            else ->
                false
        }
    }

    override fun areContentsTheSame(
        oldItem: MainSelfExtensionPromptItem,
        newItem: MainSelfExtensionPromptItem
    ): Boolean {
        // Items are equal only when both have the same subtype and equal descriptions, since
        // description is the only field compared.
        return when {
            oldItem is SelectedDateMainSelfExtensionPromptItem && newItem is SelectedDateMainSelfExtensionPromptItem ->
                oldItem.description == newItem.description
            oldItem is EmptyDateMainSelfExtensionPromptItem && newItem is EmptyDateMainSelfExtensionPromptItem ->
                oldItem.description == newItem.description
            else ->
                false
        }
    }

    override fun getChangePayload(
        oldItem: MainSelfExtensionPromptItem,
        newItem: MainSelfExtensionPromptItem
    ): Any? {
        // Returns null for mixed subtypes. For matching subtypes it returns a list that is empty
        // when the descriptions are equal. For example, old description A and new description B
        // give [DESCRIPTION].
        return when {
            oldItem is SelectedDateMainSelfExtensionPromptItem && newItem is SelectedDateMainSelfExtensionPromptItem ->
                selectedDateMainSelfExtensionChangePayload(oldItem, newItem)
            oldItem is EmptyDateMainSelfExtensionPromptItem && newItem is EmptyDateMainSelfExtensionPromptItem ->
                emptyDateMainSelfExtensionChangePayload(oldItem, newItem)
            else ->
                null
        }
    }

    private fun selectedDateMainSelfExtensionChangePayload(
        oldItem: SelectedDateMainSelfExtensionPromptItem,
        newItem: SelectedDateMainSelfExtensionPromptItem
    ): List<SelectedDateMainSelfExtensionChangePayload> = mutableListOf<SelectedDateMainSelfExtensionChangePayload>().apply {
        // The result is an empty list when the descriptions match, and the adapter then finds
        // nothing to rebind from this payload.
        if (oldItem.description != newItem.description) {
            add(SelectedDateMainSelfExtensionChangePayload.DESCRIPTION)
        }
    }

    private fun emptyDateMainSelfExtensionChangePayload(
        oldItem: EmptyDateMainSelfExtensionPromptItem,
        newItem: EmptyDateMainSelfExtensionPromptItem
    ): List<EmptyDateMainSelfExtensionChangePayload> = mutableListOf<EmptyDateMainSelfExtensionChangePayload>().apply {
        // Mirrors the selected-date check, but uses the empty-date enum so the empty-date holder's
        // cast on each element holds.
        if (oldItem.description != newItem.description) {
            add(EmptyDateMainSelfExtensionChangePayload.DESCRIPTION)
        }
    }
}
