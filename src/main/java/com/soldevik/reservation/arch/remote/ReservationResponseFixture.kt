/*
 * Builds fully populated response objects for tests, so a test overrides only the argument it
 * cares about and passes null explicitly to reach the absent-value branches.
 */
package com.soldevik.reservation.arch.remote

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * All three timestamps default to the same fixed UTC instant, so start equals end; bookingCode
 * defaults to a non-empty value unlike the class default, while both flags match it.
 */
fun createReservationResponse(
    id: String = "id",
    start: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    end: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    pendingExtensionEnd: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    pendingExtensionReason: String? = "pendingExtensionReason",
    property: PropertyResponse = createPropertyResponse(),
    checkIn: CheckInResponse? = createCheckInResponse(),
    checkOut: CheckOutResponse? = createCheckOutResponse(),
    bookingCode: String = "bookingCode",
    showSensitiveData: Boolean = false,
    isCorporateSale: Boolean = false
) = ReservationResponse(
    id,
    start,
    end,
    pendingExtensionEnd,
    pendingExtensionReason,
    property,
    checkIn,
    checkOut,
    bookingCode,
    showSensitiveData,
    isCorporateSale
)

fun createCheckInResponse(
    date: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC"))
) = CheckInResponse(
    date
)

fun createCheckOutResponse(
    date: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC"))
) = CheckOutResponse(
    date
)
