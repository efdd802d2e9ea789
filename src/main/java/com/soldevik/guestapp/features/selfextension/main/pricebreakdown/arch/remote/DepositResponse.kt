/*
 * Three required JSON properties, where returnTime is a nested object whose decoding is handed to
 * the adapter for DepositReturnTimeResponse.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DepositResponse(
	@Json(name = "amount") val amount: BigDecimal,
	@Json(name = "currency") val currency: String,
	@Json(name = "returnTime") val returnTime: DepositReturnTimeResponse
)
