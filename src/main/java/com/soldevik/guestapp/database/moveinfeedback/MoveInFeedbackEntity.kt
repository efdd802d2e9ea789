/*
 * Room table of move-in feedback keyed by itemId, so there is one row per item; selectedTags is
 * stored through ListTypeConverter, and score and comments may be null.
 */
package com.soldevik.guestapp.database.moveinfeedback

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.soldevik.guestapp.database.ListTypeConverter

internal const val MOVE_IN_FEEDBACK_TABLE_NAME = "MoveInFeedback"

@Entity(tableName = MOVE_IN_FEEDBACK_TABLE_NAME)
@TypeConverters(ListTypeConverter::class)
data class MoveInFeedbackEntity(
    @PrimaryKey val itemId: Int,
    val score: Int?,
    val comments: String?,
    val maxScoreCommentsRequired: Int,
    val minScoreAllowRedirect: Int,
    val status: String,
    val selectedTags: List<String>,
)
