package com.soldevik.support.session.models

/**
 * Equality includes transitions, compared element by element in order.
 */
data class SupportSession(
    val id: String,
    val title: String,
    val status: SupportSessionStatus,
    val ticketId: String?,
    val currentState: CurrentState,
    val transitions: List<Transition>
)
