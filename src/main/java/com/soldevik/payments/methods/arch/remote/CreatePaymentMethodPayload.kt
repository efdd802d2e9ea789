/*
 * Request body for creating a payment method: city code, provider and type are always required,
 * while the nested plaid details are optional and may be null.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

@JsonClass(generateAdapter = true)
data class CreatePaymentMethodPayload(
  @Json(name = "cityCode")
  val cityCode: String,
  @Json(name = "provider")
  val provider: PaymentProvider,
  @Json(name = "type")
  val type: PaymentMethodType,
  @Json(name = "plaid")
  val plaid: CreatePlaidPaymentMethodPayload?
)
