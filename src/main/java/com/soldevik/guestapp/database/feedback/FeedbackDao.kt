/*
 * Declares the Room data access for feedback rows: an insert that replaces conflicting rows, a
 * one-shot lookup by itemId that may return null, and a Flow that observes the same query.
 */
package com.soldevik.guestapp.database.feedback

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FeedbackDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insert(optionsFeedback: FeedbackTuple)

    @Query("SELECT * FROM Feedback WHERE itemId = :itemId")
    suspend fun getByItemId(itemId: Int): FeedbackTuple?

    @Query("SELECT * FROM Feedback WHERE itemId = :itemId")
    fun observeByItemIdFlow(itemId: Int): Flow<FeedbackTuple>
}
