package com.soldevik.movein.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.CheckInState
import org.threeten.bp.ZonedDateTime

/**
 * Move-in response object to store all the related data
 */
@JsonClass(generateAdapter = true)
data class MoveInResponse(
  @Json(name = "reservationId") val reservationId: String,
  @Json(name = "minDate") val minDate: ZonedDateTime,
  @Json(name = "maxDate") val maxDate: ZonedDateTime,
  @Json(name = "selectedDateRange") val selectedDateRange: SelectedDateRange,
  @Json(name = "state") val state: CheckInState,
  @Json(name = "assignedUser") val assignedUser: AssignedUserResponse?,
  @Json(name = "selectedArrangement") val selectedArrangement: ArrangementResponse
)
