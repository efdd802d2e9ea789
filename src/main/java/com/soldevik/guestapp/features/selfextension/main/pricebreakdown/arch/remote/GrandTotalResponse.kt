/*
 * Holds a grand total as an amount and its currency, both required and read from JSON keys of the
 * same names.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class GrandTotalResponse(
  @Json(name = "amount") val amount: BigDecimal,
  @Json(name = "currency") val currency: String
)
