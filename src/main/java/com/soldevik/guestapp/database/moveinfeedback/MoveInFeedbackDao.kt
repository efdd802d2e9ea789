/*
 * Declares Room access to move-in feedback rows by itemId: inserts and updates that replace on
 * conflict, a one-shot lookup of the bare row, and an observed row joined with its options and
 * tags.
 */
package com.soldevik.guestapp.database.moveinfeedback

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface MoveInFeedbackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: MoveInFeedbackEntity)

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: MoveInFeedbackEntity)

    /**
     * Emits null while no row matches.
     */
    @Query("SELECT * FROM MoveInFeedback WHERE itemId = :itemId")
    @Transaction
    fun observeByItemId(itemId: Int): Flow<MoveInFeedbackWithOptionsAndTagsEntity?>

    @Query("SELECT * FROM MoveInFeedback WHERE itemId = :itemId")
    suspend fun findByItemId(itemId: Int): MoveInFeedbackEntity?
}
