/*
 * Holds one feedback tag: a type string, an order number and a list of integer scores, all
 * required in JSON.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoveInFeedbackTagResponse(
  @Json(name = "type") val type: String,
  @Json(name = "order") val order: Int,
  @Json(name = "scores") val scores: List<Int>
)
