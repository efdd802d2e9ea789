/*
 * Moshi JSON model of one support case message, keyed by the names in the Json annotations; only
 * author and commentId may be null.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SupportCaseMessageResponse(
	@Json(name = "id") val id: String,
	@Json(name = "text") val text: String,
	@Json(name = "timestamp") val timestamp: ZonedDateTime,
	@Json(name = "format") val format: String,
	@Json(name = "author") val author: String?,
	@Json(name = "type") val type: String,
	@Json(name = "commentId") val commentId: String?
)
