/*
 * Stores one NPS row per itemId, which is the primary key. score and comments may be null, while
 * the other fields are required.
 */
package com.soldevik.guestapp.database.nps

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.soldevik.enums.NPSStatus

@Entity(tableName = NPS_TABLE_NAME)
data class NPSTuple(
    @PrimaryKey val itemId: Int,
    val score: Int?,
    val comments: String?,
    val maxScoreCommentsRequired: Int,
    val minScoreAllowRedirect: Int,
    val status: NPSStatus,
)
