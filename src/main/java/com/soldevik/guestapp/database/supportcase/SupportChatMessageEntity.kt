/*
 * Room table of support-chat messages: one row per message, keyed by a string id and tied to its
 * support case through supportCaseId.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

const val SUPPORT_CHAT_MESSAGE_TABLE = "SupportChatMessage"

@Entity(tableName = SUPPORT_CHAT_MESSAGE_TABLE)
data class SupportChatMessageEntity(
    @PrimaryKey val id: String,
    val supportCaseId: String,
    val origin: String,
    val agentName: String?,
    val message: String,
    val format: String,
    val timestamp: ZonedDateTime,
    val relativeOrder: Int,
    val status: String,
    val type: String,
    val event: String?,
    val commentId: String?,
    val inboxItemId: Int?
)
