/*
 * The decoded JWT payload, of which only the exp claim is kept.
 */
package com.soldevik.authentication.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JWT(
  @Json(name = "exp")
  val expiration: Long,
)
