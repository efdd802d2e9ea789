/*
 * Declares Room access to video rows: a Flow of one reservation's videos in one category,
 * re-emitted when the table changes, and suspend bulk insert and delete. Insert replaces any row
 * with the same reservationId and link.
 */
package com.soldevik.guestapp.database.video

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoDao {

    @Query("SELECT * FROM Videos WHERE reservationId = :reservationId AND category = :category")
    fun observeByCategory(reservationId: String, category: String): Flow<List<VideoEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videos: List<VideoEntity>)

    @Delete
    suspend fun delete(videos: List<VideoEntity>)
}
