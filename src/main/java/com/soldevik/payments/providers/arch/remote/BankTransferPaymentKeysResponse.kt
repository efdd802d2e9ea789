/*
 * Moshi model holding the bank transfer code read from the bankTransferCode JSON field.
 */
package com.soldevik.payments.providers.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankTransferPaymentKeysResponse(@Json(name = "bankTransferCode") val bankTransferCode: String)
