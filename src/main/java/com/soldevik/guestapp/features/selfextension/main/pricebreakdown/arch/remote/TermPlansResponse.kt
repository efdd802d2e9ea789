/*
 * Holds one term plan from a price breakdown response as Moshi reads it: ids, installments as
 * text, a decimal surcharge, a preselected flag, and nested duration, plan, totals and timeline.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Only deposit and discount may be absent or null; every other property is required.
 */
@JsonClass(generateAdapter = true)
data class TermPlansResponse(
    @Json(name = "id") val id: String,
    @Json(name = "paymentPlanId") val paymentPlanId: String,
    @Json(name = "installments") val installments: String,
    @Json(name = "surcharge") val surcharge: BigDecimal,
    @Json(name = "preselected") val preselected: Boolean,
    @Json(name = "duration") val duration: DurationResponse,
    @Json(name = "termPlan") val termPlan: TermPlanResponse,
    @Json(name = "paymentMethodTotals") val paymentMethodTotals: List<PaymentMethodTotalResponse>,
    @Json(name = "paymentTimeline") val paymentTimeline: List<PaymentTimelineResponse>,
    @Json(name = "deposit") val deposit: DepositResponse?,
    @Json(name = "discount") val discount: DiscountResponse?
)
