/*
 * Describes a state record's JSON shape for Moshi: every key is required and non-null except
 * title, which may be null or absent.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class StateResponse(
  @Json(name = "mobileClientId") val mobileClientId: String,
  @Json(name = "name") val name: String,
  @Json(name = "title") val title: String?,
  @Json(name = "timestamp") val timestamp: ZonedDateTime,
  @Json(name = "messages") val messages: List<MessageResponse>
)
