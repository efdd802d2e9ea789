/*
 * Declares Room access to the sticky component table: an insert that overwrites rows with the same
 * itemId, a live and a one-shot query by reservation, a lookup by itemId, and an in-place
 * visibility update.
 */
package com.soldevik.guestapp.database.sticky

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface StickyComponentDao {

    /**
     * REPLACE means an entity whose itemId already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stickyComponent: StickyComponentEntity)

    /**
     * The Flow emits a fresh list each time the table changes; an unknown reservationId yields an
     * empty list.
     */
    @Query("SELECT * FROM $STICKY_COMPONENT_TABLE_NAME WHERE reservationId = :reservationId")
    fun observeByReservationId(reservationId: String): Flow<List<StickyComponentEntity>>

    @Query("SELECT * FROM $STICKY_COMPONENT_TABLE_NAME WHERE reservationId = :reservationId")
    suspend fun fetchStickyComponents(reservationId: String): List<StickyComponentEntity>

    @Query("SELECT * FROM $STICKY_COMPONENT_TABLE_NAME WHERE itemId = :itemId")
    suspend fun findStickyComponent(itemId: Int): StickyComponentEntity?

    @Query("UPDATE $STICKY_COMPONENT_TABLE_NAME SET isVisible = :isVisible WHERE itemId = :itemId")
    suspend fun updateIsVisible(itemId: Int, isVisible: Boolean)
}
