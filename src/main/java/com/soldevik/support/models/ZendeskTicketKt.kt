/*
 * Statuses counted as active are new and open; solved and closed are excluded.
 */
@file:JvmName("ZendeskTicketKt")

package com.soldevik.support.models

val activeZendeskTicketStatuses = setOf(ZendeskTicketStatus.NEW, ZendeskTicketStatus.OPEN)
