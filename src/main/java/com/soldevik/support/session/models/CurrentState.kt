/*
 * Immutable session-state snapshot holding its messages, a timestamp, and nullable title and
 * commentId.
 */
package com.soldevik.support.session.models

import org.threeten.bp.ZonedDateTime

data class CurrentState(
    val mobileClientId: String,
    val name: String,
    val title: String?,
    val timestamp: ZonedDateTime,
    val commentId: String?,
    val messages: List<Message>
)
