/*
 * Represents a building or apartment instructions row that a diffing list adapter can compare. Row
 * identity comes from type alone, content equality comes from data class equality, and the change
 * payload flags title and instructions edits so a row can be rebound partially.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.movein.details.adapter.diff.GenericInstructionsMoveInDetailItemPayload
import com.soldevik.movein.models.AccessMethodType

internal data class GenericInstructionsMoveInDetailItem(
    override val title: TextResource,
    val instructions: String,
    val type: InstructionsType,
    val accessMethodType: AccessMethodType
) : MoveInDetailItem, TabbableItem, DiffableItem {

    override val itemViewType: Int get() = MoveInDetailItem.GENERIC_INSTRUCTIONS_VIEW_TYPE

    /**
     * Identity uses only type. For example, an old and a new BUILDING item with different
     * instructions count as the same row, and areContentsTheSame then decides whether it is
     * rebound.
     */
    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        if (newItem !is GenericInstructionsMoveInDetailItem) {
            return false
        }

        return newItem.type == type
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        if (newItem !is GenericInstructionsMoveInDetailItem) {
            return false
        }

        // Data class equality compares all four properties, including accessMethodType.
        return newItem == this
    }

    override fun getChangePayload(newItem: DiffableItem): List<Any> {
        val payloads = mutableListOf<Any>()

        if (newItem !is GenericInstructionsMoveInDetailItem) {
            return payloads
        }

        // Only title and instructions are checked here. A change in accessMethodType alone makes
        // areContentsTheSame false while this list stays empty.
        if (title != newItem.title) {
            payloads.add(GenericInstructionsMoveInDetailItemPayload.TITLE)
        }

        if (instructions != newItem.instructions) {
            payloads.add(GenericInstructionsMoveInDetailItemPayload.INSTRUCTIONS)
        }

        return payloads
    }
}
