/*
 * Holds a card payment method as received: ids, provider, type, brand, country, creation time and
 * last four digits, all required, plus nullable expiration month and year.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class CreditCardResponse(
  val id: String,
  val provider: PaymentProvider,
  val type: PaymentMethodType,
  val cardId: String,
  val brand: CreditCardBrand,
  val country: String,
  val createdAt: LocalDateTime,
  val last4: String,
  val expirationMonth: Int?,
  val expirationYear: Int?
)
