/*
 * Pairs a BigDecimal amount with a currency string, read from the JSON keys value and currency.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class LaundryPrice(
    @Json(name = "value")
    val value: BigDecimal,
    @Json(name = "currency")
    val currency: String
)
