/*
 * One scheduled payment: an amount and currency due on a LocalDate, plus a required list of
 * breakdown entries, each read from a JSON key of the same name.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentTimelineResponse(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "dueDate") val dueDate: LocalDate,
    @Json(name = "breakdown")
    val breakdown: List<PaymentTimelineBreakdownResponse>,
)
