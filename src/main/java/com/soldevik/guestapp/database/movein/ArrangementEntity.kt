/*
 * Holds an id plus separate building and apartment instruction entities.
 */
package com.soldevik.guestapp.database.movein

data class ArrangementEntity(
    val id: String,
    val buildingInstructions: InstructionsEntity,
    val apartmentInstructions: InstructionsEntity
)
