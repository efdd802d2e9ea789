package com.soldevik.movein.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Request body for submitting the selected move-in date
 */
@JsonClass(generateAdapter = true)
data class MoveInDatePayload(
  @Json(name = "selectedDate") val selectedDate: ZonedDateTime
)
