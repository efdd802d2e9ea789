/*
 * Holds a photo's baseURL and filename, both required, as read by PhotoResponseJsonAdapter.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoResponse(
  @Json(name = "baseURL")
  val baseURL: String,
  @Json(name = "filename")
  val filename: String
)
