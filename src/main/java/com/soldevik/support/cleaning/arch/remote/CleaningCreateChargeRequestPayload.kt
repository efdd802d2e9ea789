package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.payments.charges.arch.remote.CreateChargeRequestPayload
import com.soldevik.payments.charges.arch.remote.PaymentPayload

/**
 * This class contains all the fields of [CreateChargeRequestPayload] but
 * it also needs to have a [SubmitCleaningPayload] in its details.
 */
@JsonClass(generateAdapter = true)
data class CleaningCreateChargeRequestPayload(
  @Json(name = "reservationId") override val reservationId: String,
  @Json(name = "type") override val type: String,
  @Json(name = "payment") override val payment: PaymentPayload,
  @Json(name = "details") val details: SubmitCleaningPayload
) : CreateChargeRequestPayload(reservationId, type, payment)
