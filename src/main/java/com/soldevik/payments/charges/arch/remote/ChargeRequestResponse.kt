/*
 * Models one charge request as the server returns it: identifying text fields, a creation time,
 * and optional key objects for the Stripe, iyzico and bank-transfer providers.
 */
package com.soldevik.payments.charges.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.payments.providers.arch.remote.BankTransferPaymentKeysResponse
import com.soldevik.payments.providers.arch.remote.PaymentKeysResponse
import com.soldevik.payments.providers.arch.remote.StripePaymentKeysResponse
import com.soldevik.payments.providers.iyzico.arch.remote.IyzicoPaymentKeysResponse
import org.threeten.bp.ZonedDateTime

/**
 * Moshi generates ChargeRequestResponseJsonAdapter for this class; the three provider fields
 * override PaymentKeysResponse, so code typed to that interface can read the keys without knowing
 * it holds a charge request.
 */
@JsonClass(generateAdapter = true)
data class ChargeRequestResponse(
  @Json(name = "id")
  val id: String,
  @Json(name = "createdAt")
  val createdAt: ZonedDateTime,
  @Json(name = "type")
  val type: String,
  @Json(name = "message")
  val message: String,
  @Json(name = "stripe")
  override val stripe: StripePaymentKeysResponse?,
  @Json(name = "iyzico")
  override val iyzico: IyzicoPaymentKeysResponse?,
  @Json(name = "bankTransfer")
  override val bankTransfer: BankTransferPaymentKeysResponse?
) : PaymentKeysResponse
