/*
 * Builds a follow-up ticket entity with fixed defaults, so callers set only the fields they care
 * about.
 */
package com.soldevik.guestapp.database.supportcase

fun createFollowUpTicketEntity(
    ticketId: String? = "ticketId",
    order: Int = 0,
    supportCaseId: String = "supportCaseId",
) = FollowUpTicketEntity(
    ticketId = ticketId,
    order = order,
    supportCaseId = supportCaseId
)
