/*
 * Declares a single batch insert for follow-up ticket rows, in which a row whose key already
 * exists is overwritten.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface FollowUpTicketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(followUpTickets: List<FollowUpTicketEntity>)
}
