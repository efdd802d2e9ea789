/*
 * Declares the Room operations on the user table: a suspending upsert, and a Flow of at most one
 * stored user.
 */
package com.soldevik.guestapp.database.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Data access object for the user table.
 */
@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userEntity: UserEntity)

    /**
     * Without ORDER BY, this yields any one row, or null when the table is empty.
     */
    @Query("SELECT * FROM $USER_TABLE LIMIT 1")
    fun observeUser(): Flow<UserEntity?>
}
