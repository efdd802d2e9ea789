/*
 * Stores one rating per itemId and reads it back with the PromoteOption rows that share that
 * itemId.
 */
package com.soldevik.guestapp.database.rating

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface RatingDao {

    /**
     * An existing row with the same itemId is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(rating: RatingTuple)

    /**
     * Emits again when Rating or PromoteOption changes, and emits null if no row has this itemId.
     */
    @Transaction
    @Query("SELECT * FROM $RATING_TABLE_NAME WHERE itemId = :itemId")
    fun observeByItemId(itemId: Int): Flow<RatingWithPromoteOptionsTuple?>

    @Transaction
    @Query("SELECT * FROM $RATING_TABLE_NAME WHERE itemId = :itemId")
    suspend fun getByItemId(itemId: Int): RatingWithPromoteOptionsTuple?

}
