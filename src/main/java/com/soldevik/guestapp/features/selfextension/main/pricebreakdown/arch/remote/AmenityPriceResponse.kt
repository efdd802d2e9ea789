/*
 * Holds one amenity price entry with a currency code and two BigDecimal amounts. Every property is
 * non-null, so the adapter below rejects any object that lacks one of these keys.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AmenityPriceResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "totalAmount")
    val totalAmount: BigDecimal,
    @Json(name = "monthlyAmount")
    val monthlyAmount: BigDecimal,
    @Json(name = "includedInPayments")
    val includedInPayments: Boolean
)
