/*
 * Pairs a payment method type with its provider; a list of these becomes the fetch filter.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

@JsonClass(generateAdapter = true)
data class PaymentMethodPayload(
  val type: PaymentMethodType,
  val provider: PaymentProvider
)
