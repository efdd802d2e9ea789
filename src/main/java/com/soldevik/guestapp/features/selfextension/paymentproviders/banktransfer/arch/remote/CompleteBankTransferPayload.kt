/*
 * Carries the booking request id and its proof of payment, serialized under the JSON names
 * bookingRequestId and proofOfPayment.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteBankTransferPayload(
    @Json(name = "bookingRequestId") val bookingRequestId: String,
    @Json(name = "proofOfPayment") val proofOfPayment: ProofOfPayment,
)
