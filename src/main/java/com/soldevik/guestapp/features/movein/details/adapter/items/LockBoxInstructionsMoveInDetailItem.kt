/*
 * Holds a lock-box instructions row of the move-in detail list: the title, the instructions text,
 * an optional code, the InstructionsType and a string resource for the lock-box heading. For list
 * diffing, rows are matched by InstructionsType. Content equality uses the hand-written equals,
 * and getChangePayload lists which displayed parts differ.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import androidx.annotation.StringRes
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.movein.details.adapter.diff.LockBoxInstructionsMoveInDetailItemPayload

internal data class LockBoxInstructionsMoveInDetailItem(
    override val title: TextResource,
    val instructions: String,
    val showSensitiveData: Boolean,
    val code: String?,
    val type: InstructionsType,
    @StringRes val lockBoxTitleResId: Int
) : MoveInDetailItem, TabbableItem, DiffableItem {

    override val itemViewType: Int
        get() = MoveInDetailItem.LOCK_BOX_INSTRUCTIONS_VIEW_TYPE

    /**
     * Matching on type keeps a building lock-box row and an apartment lock-box row as separate
     * rows. A change of type is treated as removing one row and inserting another.
     */
    override fun areItemsTheSame(newItem: DiffableItem): Boolean =
        newItem is LockBoxInstructionsMoveInDetailItem && newItem.type == type

    override fun areContentsTheSame(newItem: DiffableItem): Boolean =
        newItem is LockBoxInstructionsMoveInDetailItem && newItem == this

    /**
     * Only title, code, instructions and the heading resource produce entries. If only
     * showSensitiveData differs, areContentsTheSame is false, yet the payload is empty. A newItem
     * of another type also gives an empty list.
     */
    override fun getChangePayload(newItem: DiffableItem): MutableList<Any> {
        val payload = mutableListOf<Any>()

        if (newItem !is LockBoxInstructionsMoveInDetailItem) {
            return payload
        }

        if (title != newItem.title) {
            payload.add(LockBoxInstructionsMoveInDetailItemPayload.TITLE)
        }

        if (code != newItem.code) {
            payload.add(LockBoxInstructionsMoveInDetailItemPayload.CODE)
        }

        if (instructions != newItem.instructions) {
            payload.add(LockBoxInstructionsMoveInDetailItemPayload.INSTRUCTIONS)
        }

        if (lockBoxTitleResId != newItem.lockBoxTitleResId) {
            payload.add(LockBoxInstructionsMoveInDetailItemPayload.LOCKBOX_TITLE)
        }

        return payload
    }

    /**
     * Compares all six constructor properties, including showSensitiveData and type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LockBoxInstructionsMoveInDetailItem) return false

        if (title != other.title) return false
        if (instructions != other.instructions) return false
        if (showSensitiveData != other.showSensitiveData) return false
        if (code != other.code) return false
        if (type != other.type) return false
        if (lockBoxTitleResId != other.lockBoxTitleResId) return false

        return true
    }
}
