/*
 * Holds one support case task as Moshi reads it from JSON. Identifiers, status and group type stay
 * raw strings, the from/to window and the frequency may be null, and day strings, dated instances
 * and services arrive as lists.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

@SuppressWarnings("ParameterListWrapping")
@JsonClass(generateAdapter = true)
data class SupportCaseTasksResponse(
  @Json(name = "id") val id: String,
  @Json(name = "reservationId") val reservationId: String,
  @Json(name = "ticketId") val ticketId: String,
  @Json(name = "status") val status: String,
  @Json(name = "from") val from: ZonedDateTime?,
  @Json(name = "to") val to: ZonedDateTime?,
  @Json(name = "groupType") val groupType: String,
  @Json(name = "createdAt") val createdAt: ZonedDateTime,
  @Json(name = "updatedAt") val updatedAt: ZonedDateTime,
  @Json(name = "frequency") val frequency: SupportCaseTaskFrequencyResponse?,
  @Json(name = "days") val days: List<String>,
  @Json(name = "instances") val instances: List<LocalDate>,
  @Json(name = "services") val services: List<CleaningTaskServiceResponse>
)
