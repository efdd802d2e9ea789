/*
 * Adds derived values to Reservation: move-in and move-out dates that prefer recorded check-in and
 * check-out dates over the booked times, and a combined property key.
 */
@file:JvmName("ReservationKt")

package com.soldevik.reservation.models

import com.soldevik.enums.PendingExtensionReason
import com.soldevik.enums.PendingExtensionReasonMapper
import org.threeten.bp.ZonedDateTime

val Reservation.moveInDate: ZonedDateTime
  get() {
    return checkIn?.date ?: start
  }

val Reservation.moveOutDate: ZonedDateTime
  get() {
    // Only a pending booking request lets pendingExtensionEnd take precedence.
    return if (PendingExtensionReasonMapper.fromValue(
            pendingExtensionReason
        ) == PendingExtensionReason.PENDING_BOOKING_REQUEST
    ) {
      pendingExtensionEnd ?: checkOut?.date ?: end
    } else {
      checkOut?.date ?: end
    }
  }

val Reservation.propertyId: String
  get() {
    return "${property.cityCode}-${property.id}"
  }
