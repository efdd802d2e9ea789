/*
 * Room entity for one inbox message, keyed by itemId and grouped by reservationId, with its type,
 * read status, action status and timestamps.
 */
package com.soldevik.guestapp.database.inbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import org.threeten.bp.ZonedDateTime

/**
 * The enum columns and the ZonedDateTime columns need type converters to be stored. The DAO sorts
 * by createdAt.
 */
@Entity(tableName = INBOX_ITEM_TABLE_NAME)
data class InboxItemTuple(
  @PrimaryKey val itemId: Int,
  @ColumnInfo val reservationId: String,
  @ColumnInfo val body: String?,
  @ColumnInfo val subject: String,
  @ColumnInfo val type: InboxItemType,
  @ColumnInfo val status: InboxItemStatus,
  @ColumnInfo val createdAt: ZonedDateTime,
  @ColumnInfo val updatedAt: ZonedDateTime,
  @ColumnInfo val actionStatus: InboxActionStatus,
  @ColumnInfo val supportCaseId: String?,
  @ColumnInfo val taskId: String?,
  @ColumnInfo val ticketId: String?
)
