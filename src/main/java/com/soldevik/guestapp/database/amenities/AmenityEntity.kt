/*
 * Defines the Room table of amenities per reservation, keyed by reservation id plus amenity type;
 * groupType links each row to the AmenityGroup row whose type equals it.
 */
package com.soldevik.guestapp.database.amenities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.soldevik.guestapp.database.amenities.AmenityTableColumns.AMENITY_TYPE
import com.soldevik.guestapp.database.amenities.AmenityTableColumns.GROUP_TYPE
import com.soldevik.guestapp.database.amenities.AmenityTableColumns.RESERVATION_ID

const val AMENITY_TABLE = "Amenity"

@Entity(
    tableName = AMENITY_TABLE,
    primaryKeys = [RESERVATION_ID, AMENITY_TYPE],
)
/**
 * Reinserting the same reservationId and type replaces the row; a null subtitle, description or
 * data is stored as SQL NULL.
 */
data class AmenityEntity(
    @ColumnInfo(name = RESERVATION_ID)
    val reservationId: String,
    val weight: Int,
    val title: String,
    val subtitle: String?,
    @ColumnInfo(name = AMENITY_TYPE)
    val type: String,
    @ColumnInfo(name = GROUP_TYPE)
    val groupType: String,
    val description: String?,
    val available: Boolean,
    val data: String?,
)
