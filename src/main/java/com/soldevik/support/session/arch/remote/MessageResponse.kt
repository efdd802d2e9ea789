/*
 * Holds one message's id, text, timestamp and format; Moshi converts it through
 * MessageResponseJsonAdapter, and every field is required and non-null.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class MessageResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "timestamp")
    val timestamp: ZonedDateTime,
    @Json(name = "format")
    val format: String
)
