/*
 * Renders SlotItem lists made of DateSlotItem and TimeSlotItem rows, which share one row layout
 * but use separate holder classes. SlotItemDiffCallback hands each changed row a list of payload
 * enums. The holders read that list to reset only the title text or the spacer visibility, rather
 * than rebinding the whole row. Each holder casts its item to its own subtype, so the view type
 * given for a position must match that item's class.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.diffing.DateSlotItemPayload
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.diffing.SlotItemDiffCallback
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.diffing.TimeSlotItemPayload
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.DateSlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.SlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.SlotItem.Companion.DATE_SLOT_VIEW_TYPE
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.SlotItem.Companion.TIME_SLOT_VIEW_TYPE
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.TimeSlotItem
import com.soldevik.movein.databinding.ItemSlotGenericBinding
import com.soldevik.textresource.asString

class SlotAdapter :
    ViewBindingAdapter<SlotItem, ViewBinding>(SlotItemDiffCallback) {

    /**
     * Both branches inflate the same layout, and only the holder class differs, which fixes the
     * item subtype it casts to. The final unchecked cast cannot fail at runtime because generic
     * arguments are erased. It is what lets holders typed with ItemSlotGenericBinding be returned
     * here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<SlotItem, ViewBinding> {

        val layoutInflater = parent.layoutInflater

        // View type 0 holds date slots, 1 holds time slots
        return when (viewType) {
            DATE_SLOT_VIEW_TYPE -> {
                val binding = ItemSlotGenericBinding.inflate(layoutInflater, parent, false)
                DateSlotViewHolder(binding)
            }
            TIME_SLOT_VIEW_TYPE -> {
                val binding = ItemSlotGenericBinding.inflate(layoutInflater, parent, false)
                TimeSlotViewHolder(binding)
            }
            else -> throwUnknownViewTypeException(viewType)
        } as ViewBindingViewHolder<SlotItem, ViewBinding>
    }

    /**
     * Binding any SlotItem other than DateSlotItem to this holder throws ClassCastException.
     */
    inner class DateSlotViewHolder(
        binding: ItemSlotGenericBinding
    ) : ViewBindingViewHolder<SlotItem, ItemSlotGenericBinding>(binding) {

        override fun bind(item: SlotItem) {
            val dateSlotItem = item as DateSlotItem
            bindTitle(dateSlotItem)
            bindSpaces(dateSlotItem)
        }

        /**
         * An empty payload list means a full bind. Otherwise only payloads that are lists, as
         * SlotItemDiffCallback produces, are read, and each element must be a DateSlotItemPayload
         * or the cast throws. Example: the slot is unchanged but shouldShowTopSpace turned false,
         * so the payload is [SPACES] and only the spacers change while the title is kept.
         */
        override fun bind(item: SlotItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) {
                bind(item)
                return
            }

            val dateSlotItem = item as DateSlotItem

            val listPayloads = payloads.filterIsInstance<List<Any>>()

            // Several notifications can queue up for a row before it is rebound. Flattening merges
            // their lists, and a repeated entry just reapplies the same binding.
            listPayloads.flatten()
                .forEach {
                    when (it as DateSlotItemPayload) {

                        DateSlotItemPayload.SLOT -> bindTitle(dateSlotItem)

                        DateSlotItemPayload.SPACES -> bindSpaces(dateSlotItem)
                    }
                }
        }

        private fun bindTitle(item: DateSlotItem) {
            binding.slotTitle.text = item.slot.asString(ctx)
        }

        /**
         * GONE rather than INVISIBLE, so a hidden spacer takes no room in the row.
         */
        private fun bindSpaces(item: DateSlotItem) {
            binding.apply {
                slotTopSpace.visibility = if (item.shouldShowTopSpace) View.VISIBLE else View.GONE
                slotBottomSpace.visibility =
                    if (item.shouldShowBottomSpace) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Same flow as DateSlotViewHolder but for TimeSlotItem. Its payload lists must hold
     * TimeSlotItemPayload entries, or the cast in the partial bind throws.
     */
    inner class TimeSlotViewHolder(
        binding: ItemSlotGenericBinding
    ) : ViewBindingViewHolder<SlotItem, ItemSlotGenericBinding>(binding) {

        override fun bind(item: SlotItem) {
            val timeSlotItem = item as TimeSlotItem
            bindTitle(timeSlotItem)
            bindSpaces(timeSlotItem)
        }

        override fun bind(item: SlotItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) {
                bind(item)
                return
            }

            val timeSlotItem = item as TimeSlotItem

            val listPayloads = payloads.filterIsInstance<List<Any>>()

            listPayloads.flatten()
                .forEach {
                    when (it as TimeSlotItemPayload) {

                        TimeSlotItemPayload.SLOT -> bindTitle(timeSlotItem)

                        TimeSlotItemPayload.SPACES -> bindSpaces(timeSlotItem)
                    }
                }
        }

        private fun bindTitle(item: TimeSlotItem) {
            binding.slotTitle.text = item.slot.asString(ctx)
        }

        private fun bindSpaces(item: TimeSlotItem) {
            binding.apply {
                slotTopSpace.visibility = if (item.shouldShowTopSpace) View.VISIBLE else View.GONE
                slotBottomSpace.visibility =
                    if (item.shouldShowBottomSpace) View.VISIBLE else View.GONE
            }
        }
    }
}
