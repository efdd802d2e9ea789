/*
 * Stores and reads photos per reservation. Inserts replace rows with the same reservationId and
 * filename, and observers see the table's changes.
 */
package com.soldevik.guestapp.database.movein

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PhotosDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<PhotoEntity>)

    /**
     * The Flow re-runs this query after any write to the photos table; rows come back without
     * ORDER BY, so position is not applied.
     */
    @Query("SELECT * FROM $MOVE_IN_PHOTOS_TABLE_NAME WHERE ${PhotoTableColumns.RESERVATION_ID} = :reservationId")
    fun observeByReservationId(reservationId: String): Flow<List<PhotoEntity>>

    @Query("DELETE FROM $MOVE_IN_PHOTOS_TABLE_NAME WHERE ${PhotoTableColumns.RESERVATION_ID} = :reservationId")
    suspend fun deleteByReservationId(reservationId: String)

    @Query(
        "DELETE FROM $MOVE_IN_PHOTOS_TABLE_NAME " +
            "WHERE ${PhotoTableColumns.RESERVATION_ID} = :reservationId " +
            "AND ${PhotoTableColumns.FILENAME} NOT IN (:filenamesToExclude)"
    )
    /**
     * Example: with a.jpg, b.jpg and c.jpg stored, excluding [a.jpg] deletes b.jpg and c.jpg for
     * that reservation only.
     */
    suspend fun deleteByReservationIdExcludingFiles(
        reservationId: String,
        filenamesToExclude: List<String>,
    )
}
