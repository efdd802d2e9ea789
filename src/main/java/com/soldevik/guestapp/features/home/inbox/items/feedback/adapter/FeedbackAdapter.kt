/*
 * Binds a RecyclerView list of feedback choices with two kinds of row: option rows with a radio
 * button and sub-option rows with a checkbox. A row never changes its item. A tap on the row flips
 * its control, and the control's listener reports the item id to selectItemAction when checked or
 * unselectItemAction when unchecked. Fresh selected or editable values reach a row through the
 * diff callback's payloads. The partial bind applies them by rebinding only the affected part
 * instead of the whole row.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.databinding.ListItemFeedbackOptionBinding
import com.soldevik.guestapp.databinding.ListItemFeedbackSuboptionBinding
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.diff.FeedbackItemsDiffCallback
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.diff.OptionFeedbackItemChangePayload
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.diff.SubOptionFeedbackItemChangePayload
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItem.Companion.OPTION_ITEM_TYPE
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItem.Companion.SUB_OPTION_ITEM_TYPE
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.OptionFeedbackItem
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.SubOptionFeedbackItem
import com.soldevik.view.extensions.onClickWithDebounce

class FeedbackAdapter(
    private val selectItemAction: (id: String) -> Unit,
    private val unselectItemAction: (id: String) -> Unit
) : ViewBindingAdapter<FeedbackItem, ViewBinding>(
    diffCallback = FeedbackItemsDiffCallback
) {
    /**
     * The view type picks the layout and holder, and an unknown type throws. The final cast widens
     * each holder's own binding type to the ViewBinding type the base adapter declares.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<FeedbackItem, ViewBinding> {
        val layoutInflater = parent.layoutInflater

        // 0: option row, 1: sub-option row
        return when (viewType) {
            OPTION_ITEM_TYPE -> {
                val binding =
                    ListItemFeedbackOptionBinding.inflate(layoutInflater, parent, false)
                OptionFeedbackItemVH(binding)
            }
            SUB_OPTION_ITEM_TYPE -> {
                val binding =
                    ListItemFeedbackSuboptionBinding.inflate(layoutInflater, parent, false)
                SubOptionFeedbackItemVH(binding)
            }
            else -> throwUnknownViewTypeException(viewType)
        } as ViewBindingViewHolder<FeedbackItem, ViewBinding>
    }

    inner class OptionFeedbackItemVH(
        binding: ListItemFeedbackOptionBinding
    ) : ViewBindingViewHolder<FeedbackItem, ListItemFeedbackOptionBinding>(binding) {

        override fun bind(item: FeedbackItem) {
            // A smart cast. The view type must match the item's class, or this throws.
            item as OptionFeedbackItem

            binding.textFeedbackOption.setText(item.name)
            bindSelected(item = item)
            bindEditable(item = item)
        }

        /**
         * The listeners are cleared before isChecked is set. Otherwise the listener from the row's
         * previous item would fire. Example: a recycled row was unchecked for item "a" and is now
         * bound to a selected item "b". Setting it checked would call selectItemAction("a").
         */
        private fun bindSelected(item: OptionFeedbackItem) {
            binding.root.onClickWithDebounce {}
            binding.radioButtonFeedbackOption.setOnCheckedChangeListener { _, _ -> }
            binding.radioButtonFeedbackOption.isChecked = item.isSelected
            // Only the control's state is flipped here. The checked-change listener set next then
            // reports select or unselect.
            binding.root.onClickWithDebounce {
                binding.radioButtonFeedbackOption.isChecked =
                    !binding.radioButtonFeedbackOption.isChecked
            }
            binding.radioButtonFeedbackOption.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectItemAction(item.id)
                } else {
                    unselectItemAction(item.id)
                }
            }
        }

        /**
         * Both the control and the whole row are disabled, so neither a direct tap nor a row click
         * can change a non-editable item.
         */
        private fun bindEditable(item: OptionFeedbackItem) {
            binding.radioButtonFeedbackOption.isEnabled = item.isEditable
            binding.root.isEnabled = item.isEditable
        }

        /**
         * An empty payload list means a full bind. Each payload is expected to be a list of change
         * flags. Lists are flattened, and non-list payloads are dropped. Example: [[IS_SELECTED],
         * [IS_EDITABLE]] rebinds the selection and then the enabled state, and leaves the name
         * text as it is.
         */
        override fun bind(item: FeedbackItem, payloads: List<Any>) {
            if (payloads.isEmpty()) {
                bind(item)
                return
            }
            val feedbackItem = item as OptionFeedbackItem

            val payload = payloads
                .filterIsInstance<List<Any>>()
                .flatten()

            for (p in payload) {
                when (p as OptionFeedbackItemChangePayload) {
                    OptionFeedbackItemChangePayload.IS_SELECTED -> bindSelected(item = feedbackItem)
                    OptionFeedbackItemChangePayload.IS_EDITABLE -> bindEditable(item = feedbackItem)
                }
            }
        }
    }

    /**
     * Mirrors the option holder for sub-option rows, using a checkbox and the sub-option payload
     * flags.
     */
    inner class SubOptionFeedbackItemVH(
        binding: ListItemFeedbackSuboptionBinding
    ) : ViewBindingViewHolder<FeedbackItem, ListItemFeedbackSuboptionBinding>(binding) {

        override fun bind(item: FeedbackItem) {
            item as SubOptionFeedbackItem

            binding.textFeedbackSubOption.setText(item.name)
            bindSelected(item = item)
            bindEditable(item = item)
        }

        /**
         * Same order as the option row: clear listeners, set the state from the item, then attach
         * the listeners, so binding never reports a change.
         */
        private fun bindSelected(item: SubOptionFeedbackItem) {
            binding.root.onClickWithDebounce {}
            binding.checkboxFeedbackSubOption.setOnCheckedChangeListener { _, _ -> }
            binding.checkboxFeedbackSubOption.isChecked = item.isSelected
            binding.root.onClickWithDebounce {
                binding.checkboxFeedbackSubOption.isChecked =
                    !binding.checkboxFeedbackSubOption.isChecked
            }
            binding.checkboxFeedbackSubOption.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectItemAction(item.id)
                } else {
                    unselectItemAction(item.id)
                }
            }
        }

        private fun bindEditable(item: SubOptionFeedbackItem) {
            binding.checkboxFeedbackSubOption.isEnabled = item.isEditable
            binding.root.isEnabled = item.isEditable
        }

        /**
         * Same partial-bind path as the option row. Each flattened entry is cast to
         * SubOptionFeedbackItemChangePayload.
         */
        override fun bind(item: FeedbackItem, payloads: List<Any>) {
            if (payloads.isEmpty()) {
                bind(item)
                return
            }
            val feedbackItem = item as SubOptionFeedbackItem

            val payload = payloads
                .filterIsInstance<List<Any>>()
                .flatten()

            for (p in payload) {
                when (p as SubOptionFeedbackItemChangePayload) {
                    SubOptionFeedbackItemChangePayload.IS_SELECTED -> bindSelected(item = feedbackItem)
                    SubOptionFeedbackItemChangePayload.IS_EDITABLE -> bindEditable(item = feedbackItem)
                }
            }
        }
    }
}
