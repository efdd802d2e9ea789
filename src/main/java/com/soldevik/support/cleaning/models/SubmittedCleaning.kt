package com.soldevik.support.cleaning.models

/**
 * A booked (or pending) cleaning, known by the ticket of its support chat.
 */
data class SubmittedCleaning(
    val ticketId: String
)
