package com.soldevik.guestapp.features.movein.details.adapter.items

/**
 * Represents a type of [GenericInstructionsMoveInDetailItem].
 * The type is used as a unique identifier for the item.
 */
internal enum class InstructionsType {
    /**
     * Two items with the same constant are matched as the same item.
     */
    BUILDING,
    APARTMENT
}
