/*
 * Declares the Room queries on the Reservation table: upsert one reservation, watch one by id or
 * all of them as flows, and delete every row or every row whose id is not listed.
 */
package com.soldevik.guestapp.database.reservation

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ReservationDao {
    /**
     * A row that clashes on an existing key replaces the old row instead of being rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reservationEntity: ReservationEntity)

    @Query(
        """
        SELECT *
        FROM Reservation
        WHERE id = :reservationId
        """,
    )
    fun observe(reservationId: String): Flow<ReservationEntity?>

    @Query("SELECT * FROM Reservation")
    fun observeAll(): Flow<List<ReservationEntity>>

    @Query("DELETE FROM Reservation")
    fun deleteAll()

    @Query(
        """
        DELETE FROM Reservation
        WHERE id NOT IN (:reservationIds)"""
    )
    fun deleteReservationsNotIn(reservationIds: List<String>)
}
