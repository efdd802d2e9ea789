/*
 * Session-state snapshot with the same fields as CurrentState except commentId.
 */
package com.soldevik.support.session.models

import org.threeten.bp.ZonedDateTime

data class State(
    val mobileClientId: String,
    val name: String,
    val title: String?,
    val timestamp: ZonedDateTime,
    val messages: List<Message>
)
