/*
 * Holds a price amount and its type string, read from the JSON keys amount and type.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class CleaningPriceResponse(
  @Json(name = "amount")
  public val amount: BigDecimal,
  @Json(name = "type")
  public val type: String
)
