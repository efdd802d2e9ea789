package com.soldevik.authentication.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the Access Token and its expiration in millis.
 *
 * This is the model that will be saved in the encrypted cache.
 */
@JsonClass(generateAdapter = true)
internal data class Token(
  @Json(name = "code")
  val accessToken: String,
  val expiration: Long,
)
