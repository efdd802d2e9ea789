/*
 * Builds a CreateCleaningFollowUpTicketResponse whose defaults are each field's own name, all
 * non-null.
 */
package com.soldevik.support.cleaning.arch.remote

fun createCreateCleaningFollowUpTicketResponse(
        ticketId: String? = "ticketId",
        text: String = "text",
        commentId: String? = "commentId"
) = CreateCleaningFollowUpTicketResponse(ticketId, text, commentId)
