/*
 * Stores and reads a reservation's amenity groups with their amenities; the observed map pairs
 * each group with the amenities whose groupType equals its type.
 */
package com.soldevik.guestapp.database.amenities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldevik.guestapp.database.amenities.AmenityGroupTableColumns.RESERVATION_ID
import kotlinx.coroutines.flow.Flow

@Dao
interface AmenityGroupDao {
    /**
     * A row that matches a stored reservationId and type overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(
        group: AmenityGroupEntity,
        amenities: List<AmenityEntity>,
    )

    /**
     * This is an inner join, so a group with no matching amenities is absent from the emitted map.
     */
    @Query(
        """
        SELECT * FROM AmenityGroup AS amenityGroup JOIN Amenity AS amenity
        ON amenityGroup.$RESERVATION_ID = amenity.$RESERVATION_ID
        AND amenityGroup.${AmenityGroupTableColumns.GROUP_TYPE} = amenity.${AmenityTableColumns.GROUP_TYPE}
        WHERE amenityGroup.$RESERVATION_ID = :reservationId
        """,
    )
    fun observeGroupsByReservationId(reservationId: String): Flow<Map<AmenityGroupEntity, List<AmenityEntity>>>

    @Query(
        """
            DELETE
            FROM $AMENITY_GROUP_TABLE
            WHERE $RESERVATION_ID = :reservationId""",
    )
    suspend fun deleteAll(reservationId: String)
}
