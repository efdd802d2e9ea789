/*
 * Holds a move-in arrangement with separate building and apartment instructions.
 */
package com.soldevik.movein.models

data class Arrangement(
    val id: String,
    val buildingInstructions: Instructions,
    val apartmentInstructions: Instructions
)
