/*
 * Moshi-parsed promote option with a generated adapter: a social network, its link, a message text
 * and a weight.
 */
package com.soldevik.promotion.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.SocialNetwork

@JsonClass(generateAdapter = true)
data class PromoteOptionResponse(
  @Json(name = "name") val name: SocialNetwork,
  @Json(name = "url") val url: String,
  @Json(name = "message") val message: String,
  @Json(name = "weight") val weight: Double
)
