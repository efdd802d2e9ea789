/*
 * Room entity for the Rating table, with one row per itemId and status kept as text through
 * RatingStatusConverter.
 */
package com.soldevik.guestapp.database.rating

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.soldevik.enums.RatingStatus

/**
 * score and comments may be null, while the two threshold columns and status are required.
 */
@Entity(tableName = RATING_TABLE_NAME)
@TypeConverters(RatingStatusConverter::class)
data class RatingTuple(
    @PrimaryKey
    @ColumnInfo(name = "itemId") val itemId: Int,
    @ColumnInfo(name = "score") val score: Int?,
    @ColumnInfo(name = "comments") val comments: String?,
    @ColumnInfo(name = "maxScoreCommentsRequired") val maxScoreCommentsRequired: Int,
    @ColumnInfo(name = "minScoreAllowRedirect") val minScoreAllowRedirect: Int,
    @ColumnInfo(name = "status") val status: RatingStatus
)
