/*
 * Holds an insurance charge with its currency, total amount and includedInPayments flag, and its
 * JsonClass annotation asks Moshi codegen to generate an adapter.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ClientInsuranceResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "totalAmount")
    val totalAmount: BigDecimal,
    @Json(name = "includedInPayments")
    val includedInPayments: Boolean
)
