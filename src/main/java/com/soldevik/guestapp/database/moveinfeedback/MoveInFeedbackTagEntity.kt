/*
 * Room row for one feedback tag. itemId and type together form the primary key, so an item holds
 * at most one row per type. Scores are stored through ListTypeConverter.
 */
package com.soldevik.guestapp.database.moveinfeedback

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters

import com.soldevik.guestapp.database.ListTypeConverter

internal const val COLUMN_ITEM_ID = "itemId"
internal const val COLUMN_TYPE = "type"

internal const val MOVE_IN_FEEDBACK_TAG_TABLE_NAME = "MoveInFeedbackTag"

@Entity(tableName = MOVE_IN_FEEDBACK_TAG_TABLE_NAME,
    primaryKeys = [COLUMN_ITEM_ID, COLUMN_TYPE]
)
@TypeConverters(ListTypeConverter::class)
data class MoveInFeedbackTagEntity(
    @ColumnInfo(name = COLUMN_ITEM_ID)
    val itemId: Int,
    @ColumnInfo(name = COLUMN_TYPE)
    val type: String,
    val order: Int,
    val scores: List<Int>,
)
