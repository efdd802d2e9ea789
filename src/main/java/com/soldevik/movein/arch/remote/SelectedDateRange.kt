/*
 * Describes a chosen date range with a required start and an optional, nullable end.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SelectedDateRange(
  @Json(name = "start")
  val start: ZonedDateTime,
  @Json(name = "end")
  val end: ZonedDateTime?
)
