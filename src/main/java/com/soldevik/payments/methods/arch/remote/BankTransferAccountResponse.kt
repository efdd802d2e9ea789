/*
 * Describes one bank account used for a bank-transfer payment as it arrives in a remote JSON
 * payload, with Moshi generating the adapter that reads and writes it.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The five non-nullable properties (bankName, provider, type, beneficiaryName, currency) must be
 * present and non-null in the JSON. The eleven nullable routing fields may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class BankTransferAccountResponse(
    @Json(name = "bankName") val bankName: String,
    @Json(name = "bankAddress") val bankAddress: String?,
    @Json(name = "iban") val iban: String?,
    @Json(name = "provider") val provider: String,
    @Json(name = "type") val type: String,
    @Json(name = "accountNumber") val accountNumber: String?,
    @Json(name = "beneficiaryName") val beneficiaryName: String,
    @Json(name = "beneficiaryAddress") val beneficiaryAddress: String?,
    @Json(name = "swiftCode") val swiftCode: String?,
    @Json(name = "intermediaryBankSwift") val intermediaryBankSwift: String?,
    @Json(name = "bic") val bic: String?,
    @Json(name = "currency") val currency: String,
    @Json(name = "branchCode") val branchCode: String?,
    @Json(name = "bankCode") val bankCode: String?,
    @Json(name = "sortCode") val sortCode: String?,
    @Json(name = "abaCode") val abaCode: String?
)
