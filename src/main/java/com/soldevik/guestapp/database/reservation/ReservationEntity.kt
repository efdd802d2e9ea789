/*
 * Maps one reservation to a row of a Room table; check-in and check-out are embedded, so their
 * fields become columns of the same row, named with checkIn_ and checkOut_ prefixes.
 */
package com.soldevik.guestapp.database.reservation

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

@Entity(
    tableName = RESERVATION_TABLE
)
data class ReservationEntity(
    @PrimaryKey
    val id: String,

    val start: ZonedDateTime,

    val end: ZonedDateTime,

    val pendingExtensionEnd: ZonedDateTime?,

    val pendingExtensionReason: String?,

    val propertyId: String,

    @Embedded(prefix = "checkIn_")
    val checkIn: CheckInEntity?,

    @Embedded(prefix = "checkOut_")
    val checkOut: CheckOutEntity?,

    val bookingCode: String,

    val showSensitiveData: Boolean,

    val isCorporateSale: Boolean

)

/**
 * Also names the table in the entity annotation above.
 */
const val RESERVATION_TABLE = "Reservation"
