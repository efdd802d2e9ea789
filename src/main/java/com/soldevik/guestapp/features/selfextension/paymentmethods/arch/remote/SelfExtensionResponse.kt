/*
 * Response to a self-extension request, holding the required bookingRequestId and the payment keys
 * exposed through the PaymentKeysResponse interface. Each provider's keys are nullable, so any
 * subset of stripe, iyzico and bankTransfer can be absent without failing parsing.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.payments.providers.arch.remote.BankTransferPaymentKeysResponse
import com.soldevik.payments.providers.arch.remote.PaymentKeysResponse
import com.soldevik.payments.providers.arch.remote.StripePaymentKeysResponse
import com.soldevik.payments.providers.iyzico.arch.remote.IyzicoPaymentKeysResponse

@JsonClass(generateAdapter = true)
data class SelfExtensionResponse(
  @Json(name = "bookingRequestId") val bookingRequestId: String,
  @Json(name = "stripe") override val stripe: StripePaymentKeysResponse?,
  @Json(name = "iyzico") override val iyzico: IyzicoPaymentKeysResponse?,
  @Json(name = "bankTransfer") override val bankTransfer: BankTransferPaymentKeysResponse?
) : PaymentKeysResponse
