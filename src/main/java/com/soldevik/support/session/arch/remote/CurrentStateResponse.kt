/*
 * Current state of a support session. title and commentId may be absent or null, while the other
 * four fields, including the message list, are required by the adapter.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CurrentStateResponse(
    @Json(name = "mobileClientId")
    val mobileClientId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "timestamp")
    val timestamp: ZonedDateTime,
    @Json(name = "commentId")
    val commentId: String?,
    @Json(name = "messages")
    val messages: List<MessageResponse>
)
