/*
 * Room data access for move-out rows: a batch insert writes or overwrites rows, and an observer
 * streams the row for one reservation.
 */
package com.soldevik.guestapp.database.moveout

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MoveOutDao {

    /**
     * A row with an existing reservationId is replaced, so inserting the same list again updates
     * rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(moveOutEntities: List<MoveOutEntity>)

    /**
     * Emits null when no row matches, and queries again whenever the MoveOut table changes.
     */
    @Query("SELECT * FROM $MOVE_OUT_TABLE_NAME WHERE reservationId = :reservationId")
    fun observeByReservationId(reservationId: String): Flow<MoveOutEntity?>
}
