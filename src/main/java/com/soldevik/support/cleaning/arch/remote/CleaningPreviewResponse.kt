/*
 * Holds the server's cleaning preview as parsed by a Moshi-generated adapter: schedule days and
 * services, the period, included and excluded instance dates, per-instance and total amounts,
 * currency and per-payment-method amounts.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * With codegen, only frequency may be null; a missing paymentMethodAmounts key falls back to the
 * empty list, while any other missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class CleaningPreviewResponse(
    @Json(name = "frequency") val frequency: CleaningPreviewPeriodicalFrequencyResponse?,
    @Json(name = "days") val days: List<String>,
    @Json(name = "services") val services: List<CleaningServicesResponse>,
    @Json(name = "period") val period: CleaningPreviewPeriodResponse,
    @Json(name = "instances") val instances: List<LocalDate>,
    @Json(name = "excludedInstances") val excludedInstances: List<LocalDate>,
    @Json(name = "instanceAmount") val instanceAmount: BigDecimal,
    @Json(name = "totalAmount") val totalAmount: BigDecimal,
    @Json(name = "currency") val currency: CleaningCurrencyResponse,
    @Json(name = "paymentMethodAmounts") val paymentMethodAmounts: List<PaymentMethodAmountResponse> = emptyList()
)
