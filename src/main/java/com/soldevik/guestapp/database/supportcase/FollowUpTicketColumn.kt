/*
 * Names the follow-up ticket table and its columns for use inside SQL strings.
 */
package com.soldevik.guestapp.database.supportcase

object FollowUpTicketColumn {
    const val TABLE = FOLLOW_UP_TICKET_TABLE

    const val SUPPORT_CASE_ID = "supportCaseId"

    const val FOLLOW_UP_TICKET_ID = "ticketId"

    const val ORDER = "order"
}
