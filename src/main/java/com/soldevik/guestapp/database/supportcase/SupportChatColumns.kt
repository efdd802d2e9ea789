/*
 * Holds the support chat table's column names as constants, so queries and entities share one
 * spelling.
 */
package com.soldevik.guestapp.database.supportcase

@Suppress("ConstPropertyName")
object SupportChatColumns {
    const val SUPPORT_CASE_ID = "supportCaseId"
    const val TICKET_ID = "ticketId"
    const val RESERVATION_ID = "reservationId"
    const val SUPPORT_CHAT_TYPE = "supportChatType"
    const val HAS_PENDING_FOLLOW_UP = "hasPendingFollowUp"
    const val CREATED_AT = "createdAt"
    /**
     * The constant's name differs from the column name, which is read.
     */
    const val IS_READ = "read"
    const val VISIBLE_IN_MESSENGER = "visibleInMessenger"
    const val IS_STORED_IN_BACKEND = "isStoredInBackend"
}
