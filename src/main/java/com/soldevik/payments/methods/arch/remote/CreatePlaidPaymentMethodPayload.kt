/*
 * Plaid account id and public token, both required, sent nested under the payment-method request's
 * plaid key.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePlaidPaymentMethodPayload(
  @Json(name = "accountId")
  val accountId: String,
  @Json(name = "publicToken")
  val publicToken: String
)
