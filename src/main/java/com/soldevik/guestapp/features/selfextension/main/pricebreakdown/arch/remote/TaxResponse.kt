/*
 * Moshi-decoded tax entry with a type string and exact BigDecimal amounts.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TaxResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "totalAmount")
    val totalAmount: BigDecimal,
    @Json(name = "includedInPayments")
    val includedInPayments: Boolean
)
