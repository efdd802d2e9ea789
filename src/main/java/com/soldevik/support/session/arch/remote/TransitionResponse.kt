/*
 * A single transition: an event name and its target state, both non-null, with Moshi JSON names.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransitionResponse(
  @Json(name = "event") val event: String,
  @Json(name = "to") val to: TransitionToResponse
)
