/*
 * Laundry price held as an exact BigDecimal amount paired with a currency string; both properties
 * are non-null.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class LaundryPriceResponse(
    @Json(name = "value") val value: BigDecimal,
    @Json(name = "currency") val currency: String
)
