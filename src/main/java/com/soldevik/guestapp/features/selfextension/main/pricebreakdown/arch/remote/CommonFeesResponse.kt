/*
 * Carries six required JSON properties, each mapped by @Json to the same name. None is nullable,
 * so the adapter rejects any null or missing key.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CommonFeesResponse(
	@Json(name = "id") val id: String,
	@Json(name = "paidBy") val paidBy: String,
	@Json(name = "amount") val amount: BigDecimal,
	@Json(name = "currency") val currency: String,
	@Json(name = "totalAmount") val totalAmount: BigDecimal,
	@Json(name = "includedInPayments") val includedInPayments: Boolean
)
