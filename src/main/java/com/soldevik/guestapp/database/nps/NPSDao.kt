/*
 * Declares the data access calls for the NPS table: an insert that replaces any row with the same
 * itemId, plus a one-time lookup and an observed lookup that each return the row with its promote
 * options, or null.
 */
package com.soldevik.guestapp.database.nps

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface NPSDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(nps: NPSTuple)

    @Transaction
    @Query("Select * from $NPS_TABLE_NAME where itemId = :itemId")
    suspend fun getByItemId(itemId: Int): NPSWithPromoteOptionsTuple?

    @Transaction
    @Query("Select * from $NPS_TABLE_NAME where itemId = :itemId")
    fun observeByItemId(itemId: Int): Flow<NPSWithPromoteOptionsTuple?>
}
