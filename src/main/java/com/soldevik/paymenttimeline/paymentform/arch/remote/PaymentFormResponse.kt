/*
 * Moshi model of the payment form reply: the form url plus the success and failure paths, all
 * non-null.
 */
package com.soldevik.paymenttimeline.paymentform.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentFormResponse(
    @Json(name = "url")
    val url: String,

    @Json(name = "successfulPath")
    val successfulPath: String,

    @Json(name = "failedPath")
    val failedPath: String
)
