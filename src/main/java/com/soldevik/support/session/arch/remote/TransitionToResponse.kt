/*
 * Target of a transition: name is required and title may be null.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransitionToResponse(
  @Json(name = "name") val name: String,
  @Json(name = "title") val title: String?
)
