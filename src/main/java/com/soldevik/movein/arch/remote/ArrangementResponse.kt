/*
 * Holds one arrangement from the move-in response: its id, a self check-in flag, and separate
 * building and apartment instructions.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArrangementResponse(
    @Json(name = "id") val id: String,
    @Json(name = "isSelfCheckIn") val isSelfCheckIn: Boolean,
    @Json(name = "buildingInstructions") val buildingInstructions: InstructionsResponse,
    @Json(name = "apartmentInstructions") val apartmentInstructions: InstructionsResponse
)
