/*
 * Wraps a chat notification identifier string, tagged as either a support case or a ticket.
 */
package com.soldevik.guestapp.features.home.support.arch.worker

internal sealed class ScheduleChatNotificationId(
    open val value: String
) {

    data class SupportCaseId(override val value: String) : ScheduleChatNotificationId(value)

    data class TicketId(override val value: String) : ScheduleChatNotificationId(value)
}
