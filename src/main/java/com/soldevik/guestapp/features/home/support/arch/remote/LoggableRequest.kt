package com.soldevik.guestapp.features.home.support.arch.remote

import zendesk.support.RequestStatus

/**
 * Holds only the loggable fields of a zendesk support request.
 */
internal data class LoggableRequest(
    val id: String?,
    val requesterId: Long?,
    val type: String?,
    val isVisible: Boolean,
    val customFields: List<String>,
    val bookingCode: String?,
    val commentCount: Int?,
    val status: RequestStatus?
)
