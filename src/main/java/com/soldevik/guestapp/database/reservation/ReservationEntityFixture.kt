/*
 * Builds reservation, check-in and check-out entities with fixed defaults, so a caller sets only
 * the fields under test. Every default date is the same UTC midnight, so start equals end unless
 * overridden.
 */
package com.soldevik.guestapp.database.reservation

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Defaults are evaluated per call, so the check-in and check-out entities are built anew each
 * time; pass null for a reservation without them.
 */
fun createReservationEntity(
    id: String = "id",
    start: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    end: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    pendingExtensionEnd: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    pendingExtensionReason: String? = "pendingExtensionReason",
    propertyId: String = "propertyId",
    checkIn: CheckInEntity? = createCheckInEntity(),
    checkOut: CheckOutEntity? = createCheckOutEntity(),
    bookingCode: String = "bookingCode",
    showSensitiveData: Boolean = false,
    isCorporateSale: Boolean = false
) =
    ReservationEntity(id, start, end, pendingExtensionEnd, pendingExtensionReason, propertyId, checkIn, checkOut, bookingCode, showSensitiveData, isCorporateSale)

fun createCheckInEntity(
    date: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
) = CheckInEntity(date)

fun createCheckOutEntity(
    date: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
) = CheckOutEntity(date)
