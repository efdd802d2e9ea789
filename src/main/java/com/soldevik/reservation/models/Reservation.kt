/*
 * Models one reservation read from JSON, with a required id, times and property, optional
 * extension and check-in or check-out data, and three defaulted fields.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Parameter order fixes the bit positions in the generated adapter's default mask, so any
 * reordering must be mirrored there.
 */
@JsonClass(generateAdapter = true)
data class Reservation(
  @Json(name = "reservationId")
  val id: String,

  @Json(name = "reservationStart")
  val start: ZonedDateTime,

  @Json(name = "reservationEnd")
  val end: ZonedDateTime,

  @Json(name = "pendingExtensionEnd")
  val pendingExtensionEnd: ZonedDateTime?,

  @Json(name = "pendingExtensionReason")
  val pendingExtensionReason: String?,

  @Json(name = "property")
  val property: Property,

  @Json(name = "checkIn")
  val checkIn: CheckIn?,

  @Json(name = "checkOut")
  val checkOut: CheckOut?,

  @Json(name = "bookingCode")
  val bookingCode: String = "",

  @Json(name = "showSensitiveData")
  val showSensitiveData: Boolean = false,

  @Json(name = "isCorporateSale")
  val isCorporateSale: Boolean = false
)
