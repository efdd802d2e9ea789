/*
 * Holds one instant bank transfer account returned by the payment methods API, read and written
 * through a Moshi adapter requested by its annotation, and all ten fields are non-null.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

@JsonClass(generateAdapter = true)
data class InstantBankTransferAccountResponse(
  val id: String,
  val provider: PaymentProvider,
  val type: PaymentMethodType,
  val accountId: String,
  val name: String,
  val bankName: String,
  val country: String,
  val currency: String,
  val last4: String,
  val routingNumber: String,
)
