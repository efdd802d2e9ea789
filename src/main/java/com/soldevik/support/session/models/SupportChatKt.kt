/*
 * Derives the active ticket and cleaning flag from a SupportChat.
 */
@file:JvmName("SupportChatKt")

package com.soldevik.support.session.models

/**
 * Newest follow-up wins; otherwise ticketId, which may be null.
 */
fun SupportChat.getActiveTicketId(): String? =
    followUpTickets.lastOrNull() ?: ticketId

val SupportChat.isCleaning: Boolean
    get() = supportChatType == SupportChatType.CLEANING
