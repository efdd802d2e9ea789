/*
 * Turns domain Reservation models into list items. Each reservation becomes a
 * GenericReservationItem with a localized booking reference, the property address, a move-in to
 * move-out range formatted in the property's timezone, and the first photo id.
 */
package com.soldevik.reservation.list.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.reservation.R
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.moveInDate
import com.soldevik.reservation.models.moveOutDate

class ReservationItemMapper(private val dateFormatter: DateFormatter) {

    /**
     * Keeps the input order and size; an empty list gives an empty list.
     */
    fun map(reservations: List<Reservation>): List<ReservationItem> {
        return reservations.map { map(it) }
    }

    fun map(reservation: Reservation): ReservationItem {
        val property = reservation.property

        // Both dates use the same format and the property's timezone and are joined as "start -
        // end".
        val moveInOutDate = "${
            dateFormatter.formatDate(
                reservation.moveInDate,
                DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
                property.timezone
            )
        } - ${
            dateFormatter.formatDate(
                reservation.moveOutDate,
                DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
                property.timezone
            )
        }"

        return GenericReservationItem(
            reservationId = reservation.id,
            bookingCode = TextResource.fromStringId(
                R.string.reservation_booking_reference,
                reservation.bookingCode
            ),
            address = property.address,
            moveInOutDate,
            property.photos.baseUrl,
            // Empty photo name when the property has no images
            property.photos.imageIds.firstOrNull() ?: ""
        )
    }
}
