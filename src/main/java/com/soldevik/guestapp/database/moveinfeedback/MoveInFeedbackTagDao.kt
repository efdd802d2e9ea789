/*
 * Room access to the MoveInFeedbackTag table: a bulk insert that replaces rows sharing a key, and
 * a lookup that returns every tag stored for one itemId.
 */
package com.soldevik.guestapp.database.moveinfeedback

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MoveInFeedbackTagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<MoveInFeedbackTagEntity>)

    @Query("SELECT * FROM MoveInFeedbackTag WHERE itemId = :itemId")
    fun findByItemId(itemId: Int): List<MoveInFeedbackTagEntity>
}
