/*
 * Merges one incoming detail item into the screen state and rebuilds the whole list on every call.
 * reduce keeps the new item unless it is an empty photo or video section, then drops the existing
 * items it replaces through filterExisting. It sorts the result with MoveInDetailItemComparator
 * and re-inserts dividers with withDividers. The reducer holds no state of its own, so the result
 * depends only on the state and item passed in, and items may arrive in any order.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel

import com.soldevik.guestapp.features.movein.details.adapter.items.BGAssociateMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.DividerMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.EditMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.GenericInstructionsMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.InstructionsType
import com.soldevik.guestapp.features.movein.details.adapter.items.LocationMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.LockBoxInstructionsMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItemComparator
import com.soldevik.guestapp.features.movein.details.adapter.items.NotAvailableInstructionsMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.PhotosMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.VideosMoveInDetailItem

import javax.inject.Inject

class MoveInDetailsReducer @Inject constructor() {

    fun reduce(currentState: MoveInDetailsState, moveInDetailItem: MoveInDetailItem): MoveInDetailsState {
        val moveInDetailItems = currentState.moveInDetailItems

        // An empty Videos or Photos item is not added, yet filterExisting still removes the old
        // one, so an empty update clears that section; e.g. with Location and Photos shown, a
        // Photos item with no uris leaves only Location.
        val newItems = (if (shouldShowItem(moveInDetailItem)) listOf(moveInDetailItem) else emptyList<MoveInDetailItem>())
            .plus(moveInDetailItems.filterExisting(moveInDetailItem))
            .sortedWith(MoveInDetailItemComparator)
            .withDividers()

        return currentState.copy(
            moveInDetailItems = newItems
        )
    }

    /**
     * Dividers from the previous pass are stripped before pairing and then re-inserted between
     * neighbours, so they are not duplicated between items; no divider goes before a
     * BGAssociateMoveInDetailItem, e.g. [Location, Photos, BGAssociate] becomes [Location,
     * Divider, Photos, BGAssociate].
     */
    private fun List<MoveInDetailItem>.withDividers(): List<MoveInDetailItem> {
        if (this.isEmpty()) return this

        val moveInDetailItemList = mutableListOf<MoveInDetailItem>()
        moveInDetailItemList.add(first())
        filter { it !is DividerMoveInDetailItem }
            .zipWithNext { previousItem, currentItem ->
                if (currentItem !is BGAssociateMoveInDetailItem) {
                    moveInDetailItemList.add(DividerMoveInDetailItem)
                }
                moveInDetailItemList.add(currentItem)
            }

        return moveInDetailItemList
    }

    private fun List<MoveInDetailItem>.filterExisting(
        newItem: MoveInDetailItem
    ): List<MoveInDetailItem> {
        // Each kind replaces any earlier item of its own class; kinds not listed here, dividers
        // included, are kept unchanged.
        return when (newItem) {
            is EditMoveInDetailItem -> {
                filterNot { it is EditMoveInDetailItem }
            }
            is LocationMoveInDetailItem -> {
                filterNot { it is LocationMoveInDetailItem }
            }
            // instructions only replace existing items of the same instruction type
            is GenericInstructionsMoveInDetailItem -> {
                filterNot { it.hasSameInstructionType(newItem.type) }
            }
            is NotAvailableInstructionsMoveInDetailItem -> {
                filterNot { it is NotAvailableInstructionsMoveInDetailItem }
            }
            is BGAssociateMoveInDetailItem -> {
                filterNot { it is BGAssociateMoveInDetailItem }
            }
            is LockBoxInstructionsMoveInDetailItem -> {
                filterNot { it.hasSameInstructionType(newItem.type) }
            }
            is PhotosMoveInDetailItem -> {
                filterNot { it is PhotosMoveInDetailItem }
            }
            is VideosMoveInDetailItem -> {
                filterNot { it is VideosMoveInDetailItem }
            }
            else -> this
        }
    }

    /**
     * Matches across both instruction classes, so a Generic item of a given type also replaces a
     * LockBox item of that type and the reverse; any other item never matches.
     */
    private fun MoveInDetailItem.hasSameInstructionType(type: InstructionsType): Boolean {
        return when (this) {
            is GenericInstructionsMoveInDetailItem -> this.type == type
            is LockBoxInstructionsMoveInDetailItem -> this.type == type
            else -> false
        }
    }

    private fun shouldShowItem(item: MoveInDetailItem): Boolean =
        when (item) {
            is VideosMoveInDetailItem -> item.videos.isNotEmpty()
            is PhotosMoveInDetailItem -> item.uriList.isNotEmpty()
            else -> true
        }
}
