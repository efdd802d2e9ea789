/*
 * Room table row for one support case chat, keyed by a case id supplied by the caller rather than
 * generated by the database.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

@Entity(tableName = SUPPORT_CHAT_TABLE)
data class SupportChatEntity(
    @PrimaryKey(autoGenerate = false) val supportCaseId: String,
    val title: String?,
    val supportCaseStatus: String?,
    val supportSessionStatus: String,
    val supportChatType: String,
    val isStoredInBackend: Boolean,
    val reservationId: String,
    val ticketId: String?,
    val hasPendingFollowUp: Boolean,
    @ColumnInfo(name = SupportChatColumns.IS_READ, defaultValue = "1") val read: Boolean,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime,
)
