/*
 * Identifies a support chat by case or ticket id; workerKey names the worker argument that holds
 * value.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications

sealed class ChatId(open val value: String, val workerKey: String) {

    data class SupportCaseId(override val value: String) : ChatId(value, "support_notification_support_case_id")

    data class TicketId(override val value: String) : ChatId(value, "support_notification_ticket_id")
}
