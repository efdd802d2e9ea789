/*
 * Prompt entry parsed by Moshi, in which reservationId is required and the JSON key moveOut maps
 * to the nullable moveOutDetails.
 */
package com.soldevik.guestapp.features.home.prompts.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.guestapp.features.myplace.moveinoutdates.remote.MoveOutResponse

@JsonClass(generateAdapter = true)
data class PromptsResponse(
    @Json(name = "reservationId") val reservationId: String,
    @Json(name = "moveOut") val moveOutDetails: MoveOutResponse?
)
