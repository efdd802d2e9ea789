/*
 * Maps a reservation field by field in three directions: response to model, stored rows to model,
 * and model back to a row. In both read directions the Property part is handed to PropertyMapper,
 * while the write direction keeps only the property's id. Check-in and check-out carry just their
 * date and stay null when absent.
 */
package com.soldevik.reservation.models

import com.soldevik.guestapp.database.amenities.AmenityEntity
import com.soldevik.guestapp.database.reservation.CheckInEntity
import com.soldevik.guestapp.database.reservation.CheckOutEntity
import com.soldevik.guestapp.database.reservation.ReservationEntity
import com.soldevik.reservation.arch.local.PropertyEntities
import com.soldevik.reservation.arch.remote.ReservationResponse
import javax.inject.Inject

/**
 * Converts a reservation between the remote response, the stored row (with its property rows and
 * amenities) and the Reservation model. The property itself is stored apart, by propertyId.
 */
class ReservationMapper @Inject constructor(
    private val propertyMapper: PropertyMapper
) {

    /**
     * Builds the property from the response's nested property; the remaining fields are copied as
     * they are.
     */
    fun toReservation(response: ReservationResponse): Reservation =
        with(response) {
            Reservation(
                id = id,
                start = start,
                end = end,
                pendingExtensionEnd = pendingExtensionEnd,
                pendingExtensionReason = pendingExtensionReason,
                property = propertyMapper.toProperty(property),
                checkIn = checkIn?.let { CheckIn(it.date) },
                checkOut = checkOut?.let { CheckOut(it.date) },
                bookingCode = bookingCode,
                showSensitiveData = showSensitiveData,
                isCorporateSale = isCorporateSale
            )
        }

    /**
     * Takes the property from propertyEntities and amenityEntities, not from entity.propertyId, so
     * callers must pass the rows that belong to this reservation.
     */
    fun toReservation(
        entity: ReservationEntity,
        propertyEntities: PropertyEntities,
        amenityEntities: List<AmenityEntity>
    ): Reservation =
        Reservation(
            id = entity.id,
            start = entity.start,
            end = entity.end,
            pendingExtensionEnd = entity.pendingExtensionEnd,
            pendingExtensionReason = entity.pendingExtensionReason,
            property = propertyMapper.toProperty(propertyEntities, amenityEntities),
            checkIn = entity.checkIn?.let { CheckIn(it.date) },
            checkOut = entity.checkOut?.let { CheckOut(it.date) },
            bookingCode = entity.bookingCode,
            showSensitiveData = entity.showSensitiveData,
            isCorporateSale = entity.isCorporateSale
        )

    /**
     * Drops all of the property except its id, so reading the row back with toReservation needs
     * the property rows fetched by that id.
     */
    fun toReservationEntity(reservation: Reservation): ReservationEntity =
        with(reservation) {
            ReservationEntity(
                id = id,
                start = start,
                end = end,
                pendingExtensionEnd = pendingExtensionEnd,
                pendingExtensionReason = pendingExtensionReason,
                propertyId = property.id,
                checkIn = checkIn?.let { CheckInEntity(it.date) },
                checkOut = checkOut?.let { CheckOutEntity(it.date) },
                bookingCode = bookingCode,
                showSensitiveData = showSensitiveData,
                isCorporateSale = isCorporateSale
            )
        }
}
