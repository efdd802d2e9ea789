/*
 * Shows the self-extension prompt as one of two list rows, a selected-date row or an empty-date
 * row, each inflated from its own view binding by view type. Both rows report taps through the
 * single onPromptDateClick callback. Diffing goes through MainSelfExtensionPromptItemDiffCallback,
 * whose change payloads are lists of per-row enum values, and the payload bind overloads unwrap
 * those lists and rebind the description.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPromptDateBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPromptEmptyDateBinding
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.diff.EmptyDateMainSelfExtensionChangePayload
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.diff.MainSelfExtensionPromptItemDiffCallback
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.diff.SelectedDateMainSelfExtensionChangePayload
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.EmptyDateMainSelfExtensionPromptItem
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.MainSelfExtensionPromptItem
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.SelectedDateMainSelfExtensionPromptItem
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.onClickWithDebounce

/**
 * Takes one click callback shared by both row types, while the diff callback object supplies item
 * identity, content checks and the payloads that the bind overloads decode.
 */
internal class MainSelfExtensionPromptAdapter(
    private val onPromptDateClick: () -> Unit
) : ViewBindingAdapter<
        MainSelfExtensionPromptItem,
        ViewBinding
        >(
    diffCallback = MainSelfExtensionPromptItemDiffCallback
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<MainSelfExtensionPromptItem, out ViewBinding> {
        val layoutInflater = parent.layoutInflater

        // Unknown view types go to throwUnknownViewTypeException, so any new item subtype needs
        // its own constant and branch here.
        return when (viewType) {
            DATE_VIEW_TYPE -> {
                val binding = ListItemPromptDateBinding.inflate(layoutInflater, parent, false)
                DateMainSelfExtensionPromptViewHolder(binding)
            }
            EMPTY_DATE_VIEW_TYPE -> {
                val binding = ListItemPromptEmptyDateBinding.inflate(layoutInflater, parent, false)
                EmptyDateMainSelfExtensionPromptViewHolder(binding)
            }
            else -> throwUnknownViewTypeException(viewType)
        }
    }

    inner class DateMainSelfExtensionPromptViewHolder(binding: ListItemPromptDateBinding) :
        ViewBindingViewHolder<MainSelfExtensionPromptItem, ListItemPromptDateBinding>(
            binding = binding
        ) {

        override fun bind(item: MainSelfExtensionPromptItem) {
            // The cast requires that only SelectedDateMainSelfExtensionPromptItem values reach
            // this holder, and any other item throws ClassCastException.
            val selectedDateItem = item as SelectedDateMainSelfExtensionPromptItem
            bindDescription(selectedDateItem)

            // The whole row is the tap target and forwards to the adapter's onPromptDateClick.
            binding.root.onClickWithDebounce {
                onPromptDateClick()
            }
        }

        private fun bindDescription(item: SelectedDateMainSelfExtensionPromptItem) {
            binding.promptDate.setDescription(item.description.asString(ctx))
        }

        override fun bind(item: MainSelfExtensionPromptItem, payloads: List<Any>) {
            super.bind(item, payloads)

            val selectedDateItem = item as SelectedDateMainSelfExtensionPromptItem
            // Each payload from the diff callback is a list of enum values, so lists are kept and
            // flattened. For example, [[DESCRIPTION], []] becomes [DESCRIPTION] and rebinds the
            // description once.
            payloads
                .filterIsInstance<List<*>>()
                .flatten()
                .forEach { payload ->
                    when (payload as SelectedDateMainSelfExtensionChangePayload) {
                        SelectedDateMainSelfExtensionChangePayload.DESCRIPTION -> bindDescription(selectedDateItem)
                    }
                }
        }
    }

    // Follows the same pattern as the selected-date holder, but only the select-new-move-out-date
    // button takes taps and the description goes into a plain text view.
    inner class EmptyDateMainSelfExtensionPromptViewHolder(binding: ListItemPromptEmptyDateBinding) :
        ViewBindingViewHolder<MainSelfExtensionPromptItem, ListItemPromptEmptyDateBinding>(
            binding = binding
        ) {

        override fun bind(item: MainSelfExtensionPromptItem) {
            // Requires an EmptyDateMainSelfExtensionPromptItem, and other items throw
            // ClassCastException.
            val emptyDateItem = item as EmptyDateMainSelfExtensionPromptItem
            bindDescription(emptyDateItem)

            binding.buttonSelectNewMoveOutDate.onClickWithDebounce {
                onPromptDateClick()
            }
        }

        private fun bindDescription(item: EmptyDateMainSelfExtensionPromptItem) {
            binding.textCurrentMoveOutDate.text = item.description.asString(ctx)
        }

        override fun bind(item: MainSelfExtensionPromptItem, payloads: List<Any>) {
            super.bind(item, payloads)

            val emptyDateItem = item as EmptyDateMainSelfExtensionPromptItem
            // Unwraps list payloads the same way as the selected-date holder, so an empty list
            // rebinds nothing here.
            payloads
                .filterIsInstance<List<*>>()
                .flatten()
                .forEach { payload ->
                    when (payload as EmptyDateMainSelfExtensionChangePayload) {
                        EmptyDateMainSelfExtensionChangePayload.DESCRIPTION -> bindDescription(emptyDateItem)
                    }
                }
        }
    }

    private companion object {
        /**
         * These are the identifiers onCreateViewHolder switches on, and they must match the view
         * types reported for each item subtype.
         */
        private const val DATE_VIEW_TYPE = 0
        private const val EMPTY_DATE_VIEW_TYPE = 1
    }
}
