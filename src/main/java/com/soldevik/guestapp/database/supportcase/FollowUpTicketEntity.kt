/*
 * Defines a follow-up ticket row, and the composite key allows a case at most one row per order
 * value.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.room.Entity

const val FOLLOW_UP_TICKET_TABLE = "FollowUpTicket"

@Entity(tableName = FOLLOW_UP_TICKET_TABLE, primaryKeys = ["supportCaseId", "order"])
data class FollowUpTicketEntity(
    val ticketId: String?,
    val order: Int,
    val supportCaseId: String
)
