/*
 * Room access for cleaning configurations. An insert replaces any row with the same reservationId,
 * and observers get a new value, or null when no row exists, whenever the table changes.
 */
package com.soldevik.guestapp.database.cleaning

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CleaningDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cleaningConfigurationEntity: CleaningConfigurationEntity)

    @Query("SELECT * FROM $CLEANING_CONFIGURATION_TABLE WHERE reservationId = :reservationId")
    fun observeByReservationId(reservationId: String): Flow<CleaningConfigurationEntity?>
}
