/*
 * Declares Room access to the promote option table, where an insert overwrites any row with the
 * same itemId.
 */
package com.soldevik.guestapp.database.promote

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PromoteOptionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(options: List<PromoteOptionTuple>)

    /**
     * Returns zero or one row, since itemId is the primary key.
     */
    @Query("SELECT * FROM $PROMOTE_OPTIONS_TABLE_NAME WHERE itemId = :itemId")
    suspend fun getById(itemId: Int): List<PromoteOptionTuple>
}
