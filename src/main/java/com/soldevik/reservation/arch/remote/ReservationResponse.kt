/*
 * Holds one reservation as exchanged in JSON, with the JSON keys mapped onto shorter Kotlin names;
 * id, times and property are required, while the extension, check-in and check-out fields may be
 * null.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Only the last three fields have defaults, and the adapter's mask tracks them as bits 8 to 10, so
 * adding or reordering defaults needs that mask changed too.
 */
@JsonClass(generateAdapter = true)
data class ReservationResponse(
  @Json(name = "reservationId") val id: String,
  @Json(name = "reservationStart") val start: ZonedDateTime,
  @Json(name = "reservationEnd") val end: ZonedDateTime,
  @Json(name = "pendingExtensionEnd") val pendingExtensionEnd: ZonedDateTime?,
  @Json(name = "pendingExtensionReason") val pendingExtensionReason: String?,
  @Json(name = "property") val property: PropertyResponse,
  @Json(name = "checkIn") val checkIn: CheckInResponse?,
  @Json(name = "checkOut") val checkOut: CheckOutResponse?,
  @Json(name = "bookingCode") val bookingCode: String = "",
  @Json(name = "showSensitiveData") val showSensitiveData: Boolean = false,
  @Json(name = "isCorporateSale") val isCorporateSale: Boolean = false
)
