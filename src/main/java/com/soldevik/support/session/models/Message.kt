/*
 * Immutable message: id, text, timestamp and the MessageFormat of its text.
 */
package com.soldevik.support.session.models

import org.threeten.bp.ZonedDateTime

data class Message(
    val id: String,
    val text: String,
    val timestamp: ZonedDateTime,
    val format: MessageFormat
)
