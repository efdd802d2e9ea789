/*
 * Room entity for one feedback item, keyed by itemId, with its option list, the chosen option
 * names, a free comment and a status.
 */
package com.soldevik.guestapp.database.feedback

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.soldevik.enums.FeedbackStatus

/**
 * Room needs a type converter to store the list columns and the enum column.
 */
@Entity(tableName = FEEDBACK_TABLE_NAME)
data class FeedbackTuple(
  @PrimaryKey val itemId: Int,
  @ColumnInfo(name = "options") val options: List<FeedbackOptionTuple>,
  @ColumnInfo(name = "selectedOptions") val selectedOptions: List<String>?,
  @ColumnInfo(name = "comments") val comments: String?,
  @ColumnInfo(name = "status") val status: FeedbackStatus,
)
