/*
 * Models the payment timeline JSON body. Only mode and transactions are non-null, so a body that
 * omits them or sends them as null fails to parse. Every amount and count may be absent.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

/**
 * Asks Moshi codegen to generate the adapter, PaymentTimelineResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class PaymentTimelineResponse(
    @Json(name = "paid")
    val paid: BigDecimal?,
    @Json(name = "remaining")
    val remaining: BigDecimal?,
    @Json(name = "total")
    val total: BigDecimal?,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "paidTransactions")
    val paidTransactions: Int?,
    @Json(name = "totalTransactions")
    val totalTransactions: Int?,
    @Json(name = "mode")
    val mode: String,
    @Json(name = "transactions")
    val transactions: List<PaymentTransactionResponse>
)
