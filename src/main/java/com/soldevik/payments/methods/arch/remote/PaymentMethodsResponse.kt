/*
 * The fetch response, with one list for each kind of saved payment method. The @Json names match
 * the property names, so the JSON keys are the same as the Kotlin names.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsResponse(
  val creditCards: @JvmSuppressWildcards List<CreditCardResponse>,
  @Json(name = "instantBankTransferAccounts") val instantBankTransferAccounts: @JvmSuppressWildcards List<InstantBankTransferAccountResponse>,
  @Json(name = "bankTransferAccounts") val bankTransferAccounts: @JvmSuppressWildcards List<BankTransferAccountResponse>
)
