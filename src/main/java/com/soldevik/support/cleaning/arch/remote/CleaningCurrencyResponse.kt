/*
 * Holds a currency symbol and code read from JSON keys of the same names. Both are required.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningCurrencyResponse(
  @Json(name = "symbol") val symbol: String,
  @Json(name = "code") val code: String
)
