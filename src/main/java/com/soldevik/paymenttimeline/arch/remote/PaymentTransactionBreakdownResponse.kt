/*
 * One breakdown line item. All five fields are non-null, so with the generated adapter a missing
 * or null field fails to parse.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentTransactionBreakdownResponse(
    @Json(name = "chargeId")
    val chargeId: String,
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "order")
    val order: Int,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "title")
    val title: String
)
