/*
 * Holds one payment transaction as read from remote JSON, with each annotated key mapped to the
 * property of the same name. Only statusUpdatedAt, processingFeeAmount and paymentMethod may be
 * absent or null. Every other field, including the breakdown list, must be present with a non-null
 * value, or parsing fails.
 */
package com.soldevik.paymenttimeline.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PaymentTransactionResponse(
        @Json(name = "id")
        val id: String,

        @Json(name = "dueDate")
        val dueDate: LocalDate,

        @Json(name = "statusUpdatedAt")
        val statusUpdatedAt: ZonedDateTime?,

        @Json(name = "status")
        val status: String,

        @Json(name = "processingFeeAmount")
        val processingFeeAmount: BigDecimal?,

        @Json(name = "order")
        val order: Int,

        @Json(name = "currency")
        val currency: String,

        @Json(name = "amount")
        val amount: BigDecimal,

        @Json(name = "paymentMethod")
        val paymentMethod: String?,

        @Json(name = "type")
        val type: String,

        @Json(name = "breakdown")
        val breakdown: List<PaymentTransactionBreakdownResponse>
)
