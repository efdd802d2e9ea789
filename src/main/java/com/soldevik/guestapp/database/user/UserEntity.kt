/*
 * Defines the Room entity stored in the User table, keyed by userId. All columns are non-null, and
 * the table name is shared with the DAO query through USER_TABLE.
 */
package com.soldevik.guestapp.database.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val USER_TABLE = "User"

@Entity(tableName = USER_TABLE)
data class UserEntity(
    @PrimaryKey
    @ColumnInfo(name = "userId")
    val userId: String,
    @ColumnInfo(name = "firstName")
    val firstName: String,
    @ColumnInfo(name = "lastName")
    val lastName: String,
    @ColumnInfo(name = "code")
    val code: String,
    @ColumnInfo(name = "analyticsUserId")
    val analyticsUserId: String,
    @ColumnInfo(name = "isUnwelcome")
    val isUnwelcome: Boolean
)
