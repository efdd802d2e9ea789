/*
 * Builds ChargeRequestResponse values with fixed defaults, so a caller only passes the fields it
 * cares about.
 */
package com.soldevik.payments.charges.arch.remote

import com.soldevik.payments.providers.arch.remote.BankTransferPaymentKeysResponse
import com.soldevik.payments.providers.arch.remote.StripePaymentKeysResponse
import com.soldevik.payments.providers.arch.remote.createStripePaymentKeysResponse
import com.soldevik.payments.providers.iyzico.arch.remote.IyzicoPaymentKeysResponse
import com.soldevik.payments.providers.iyzico.arch.remote.createIyzicoPaymentKeysResponse
import com.soldevik.payments.providers.arch.remote.createBankTransferPaymentKeysResponse
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Every default is fixed, and createdAt is one constant midnight instant in UTC, so two calls with
 * the same arguments give equal data-class values; by default all three providers are filled from
 * their own factories, so pass null explicitly to get a response with no key object for a
 * provider.
 */
internal fun createChargeRequestResponse(
  id: String = "id",
  createdAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
  type: String = "type",
  message: String = "message",
  stripe: StripePaymentKeysResponse? = createStripePaymentKeysResponse(),
  iyzico: IyzicoPaymentKeysResponse? = createIyzicoPaymentKeysResponse(),
  bankTransfer: BankTransferPaymentKeysResponse? = createBankTransferPaymentKeysResponse()
) = ChargeRequestResponse(
  id = id,
  createdAt = createdAt,
  type = type,
  message = message,
  stripe = stripe,
  iyzico = iyzico,
  bankTransfer = bankTransfer
)
