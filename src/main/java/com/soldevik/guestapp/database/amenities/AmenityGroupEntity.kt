/*
 * Room table of amenity groups, keyed by reservation id plus group type; amenities refer to a
 * group by copying its type into their groupType.
 */
package com.soldevik.guestapp.database.amenities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.soldevik.guestapp.database.amenities.AmenityGroupTableColumns.GROUP_TYPE
import com.soldevik.guestapp.database.amenities.AmenityGroupTableColumns.RESERVATION_ID

const val AMENITY_GROUP_TABLE = "AmenityGroup"

@Entity(
    AMENITY_GROUP_TABLE,
    primaryKeys = [RESERVATION_ID, GROUP_TYPE],
)
data class AmenityGroupEntity(
    @ColumnInfo(name = RESERVATION_ID)
    val reservationId: String,
    val weight: Int,
    val title: String,
    @ColumnInfo(name = GROUP_TYPE)
    val type: String,
)
