/*
 * Holds a monetary total as an exact BigDecimal amount together with its currency string, both
 * required.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TotalAmountPayload(
    @Json(name = "value")
    val value: BigDecimal,
    @Json(name = "currency")
    val currency: String
)
