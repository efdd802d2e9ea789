/*
 * Identifies an uploaded proof of payment by its key and file name, both required JSON strings.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProofOfPayment(
    @Json(name = "key") val key: String,
    @Json(name = "filename") val filename: String,
)
