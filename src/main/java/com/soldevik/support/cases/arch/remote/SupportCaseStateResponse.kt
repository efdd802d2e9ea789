/*
 * Holds one support case state decoded from JSON, where title and commentId may be null and every
 * other field, including the message list, is required.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SupportCaseStateResponse(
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
    val messages: List<SupportCaseMessageResponse>
)
