package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.movein.models.AccessMethodType
import com.soldevik.movein.models.isBGAssociate

/**
 * Orders the move-in detail rows for display. The edit row comes first, then location, then
 * not-available instructions. Building and apartment instructions are interleaved with the
 * associate row, followed by photos and then videos. compare dispatches on the first row's kind to
 * a helper that places it against the second row. A helper returns 1 when the first row belongs
 * after the second, -1 when it belongs before, and 0 when the two rank equal. A divider compares
 * as 0 with any row, so it adds no ordering constraint. An unrecognised kind on either side yields
 * -1.
 */
object MoveInDetailItemComparator : Comparator<MoveInDetailItem> {

    override fun compare(first: MoveInDetailItem, second: MoveInDetailItem): Int {
        // A lock-box row reuses the generic instructions rule, with LOCK_BOX passed as its access
        // method.
        return when (first) {
            is EditMoveInDetailItem -> compareEditItemWith(second)
            is LocationMoveInDetailItem -> compareLocationItemWith(second)
            is GenericInstructionsMoveInDetailItem ->
                compareInstructionsItemWith(
                    type = first.type,
                    accessMethodType = first.accessMethodType,
                    item = second
                )
            is NotAvailableInstructionsMoveInDetailItem ->
                compareNotAvailableInstructionsItemWith(item = second)
            is BGAssociateMoveInDetailItem -> compareBGAssociateItemWith(second)
            is LockBoxInstructionsMoveInDetailItem ->
                compareInstructionsItemWith(
                    type = first.type,
                    accessMethodType = AccessMethodType.LOCK_BOX,
                    item = second
                )
            is PhotosMoveInDetailItem -> comparePhotosItemWith(second)
            is VideosMoveInDetailItem -> compareVideosItemWith(second)
            is DividerMoveInDetailItem -> 0
            else -> -1
        }
    }

    /**
     * An edit row goes before every kind except another edit row or a divider.
     */
    private fun compareEditItemWith(item: MoveInDetailItem): Int {
        return when (item) {
            is EditMoveInDetailItem -> 0
            is DividerMoveInDetailItem -> 0
            else -> -1
        }
    }

    /**
     * A location row goes after only the edit row.
     */
    private fun compareLocationItemWith(item: MoveInDetailItem): Int {
        return when (item) {
            is EditMoveInDetailItem -> 1
            is LocationMoveInDetailItem -> 0
            is DividerMoveInDetailItem -> 0
            else -> -1
        }
    }

    /**
     * A not-available row goes after the edit and location rows and before all instruction,
     * associate, photo and video rows.
     */
    private fun compareNotAvailableInstructionsItemWith(item: MoveInDetailItem): Int {
        return when (item) {
            is EditMoveInDetailItem -> 1
            is LocationMoveInDetailItem -> 1
            is NotAvailableInstructionsMoveInDetailItem -> 0
            is DividerMoveInDetailItem -> 0
            else -> -1
        }
    }

    /**
     * An instruction row goes after the edit, location and not-available rows. Against another
     * instruction row, generic or lock-box, it is placed by type alone. Against the associate row,
     * the condition below decides.
     */
    private fun compareInstructionsItemWith(
        type: InstructionsType,
        accessMethodType: AccessMethodType,
        item: MoveInDetailItem
    ): Int {
        return when (item) {
            is EditMoveInDetailItem -> 1
            is LocationMoveInDetailItem -> 1
            is NotAvailableInstructionsMoveInDetailItem -> 1
            is GenericInstructionsMoveInDetailItem -> compareInstructionsType(
                type,
                item.type
            )
            is LockBoxInstructionsMoveInDetailItem -> compareInstructionsType(type, item.type)
            is BGAssociateMoveInDetailItem -> {
                // Because && binds tighter than ||, this reads as building || (apartment &&
                // isBGAssociate). A building row always goes before the associate. An apartment
                // row goes before it only when its access method reports BG associate.
                if (type.isBuilding() || type.isApartment() && accessMethodType.isBGAssociate()) {
                    -1
                } else {
                    1
                }
            }
            is DividerMoveInDetailItem -> 0
            else -> -1
        }
    }

    /**
     * Building goes before apartment. For example, (building, apartment) gives -1 and the reverse
     * gives 1. Equal types, or any type that is neither, give 0.
     */
    private fun compareInstructionsType(
        first: InstructionsType,
        second: InstructionsType
    ): Int {
        return if (first.isBuilding() && second.isApartment()) {
            -1
        } else if (first.isApartment() && second.isBuilding()) {
            1
        } else {
            0
        }
    }

    /**
     * Mirrors compareInstructionsItemWith from the associate's side, so that swapping the
     * arguments flips the sign for generic rows.
     */
    private fun compareBGAssociateItemWith(item: MoveInDetailItem): Int {
        return when (item) {
            is EditMoveInDetailItem -> 1
            is LocationMoveInDetailItem -> 1
            is NotAvailableInstructionsMoveInDetailItem -> 1
            is GenericInstructionsMoveInDetailItem -> {
                // This is the same grouping as in compareInstructionsItemWith. An instruction row
                // that goes before the associate there makes the associate go after it here, hence
                // 1.
                if (item.type.isBuilding() || item.type.isApartment() && item.accessMethodType.isBGAssociate()) {
                    1
                } else {
                    -1
                }
            }
            is LockBoxInstructionsMoveInDetailItem -> {
                // Here a lock-box row is placed by type alone. Only a building lock-box row puts
                // the associate after it.
                if (item.type.isBuilding()) {
                    1
                } else {
                    -1
                }
            }
            is BGAssociateMoveInDetailItem -> 0
            is DividerMoveInDetailItem -> 0
            else -> -1
        }
    }

    /**
     * Photos go after every kind listed here. Videos fall to else, so photos go before them.
     */
    private fun comparePhotosItemWith(item: MoveInDetailItem): Int {
        return when (item) {
            is EditMoveInDetailItem -> 1
            is LocationMoveInDetailItem -> 1
            is NotAvailableInstructionsMoveInDetailItem -> 1
            is GenericInstructionsMoveInDetailItem -> 1
            is BGAssociateMoveInDetailItem -> 1
            is LockBoxInstructionsMoveInDetailItem -> 1
            is PhotosMoveInDetailItem -> 0
            is DividerMoveInDetailItem -> 0
            else -> -1
        }
    }

    /**
     * Videos go after every other known kind.
     */
    private fun compareVideosItemWith(item: MoveInDetailItem): Int {
        return when (item) {
            is EditMoveInDetailItem -> 1
            is LocationMoveInDetailItem -> 1
            is NotAvailableInstructionsMoveInDetailItem -> 1
            is GenericInstructionsMoveInDetailItem -> 1
            is BGAssociateMoveInDetailItem -> 1
            is LockBoxInstructionsMoveInDetailItem -> 1
            is PhotosMoveInDetailItem -> 1
            is VideosMoveInDetailItem -> 0
            is DividerMoveInDetailItem -> 0
            else -> -1
        }
    }
}
