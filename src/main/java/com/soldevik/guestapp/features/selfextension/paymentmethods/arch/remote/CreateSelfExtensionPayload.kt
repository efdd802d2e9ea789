/*
 * Request body for creating a self-extension, carrying the new end date, the payment plan and
 * installments, the surcharge and total amount, and the provider, method type and city code. Only
 * paymentMethodId is nullable, so every other property must be present and non-null when the
 * adapter reads it.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.enums.selfextension.Installments
import java.math.BigDecimal
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class CreateSelfExtensionPayload(
  @Json(name = "id") val id: String,
  @Json(name = "paymentPlanId") val paymentPlanId: String,
  @Json(name = "end") val end: LocalDate,
  @Json(name = "installments") val installments: Installments,
  @Json(name = "surcharge") val surcharge: BigDecimal,
  @Json(name = "paymentMethodType") val paymentMethodType: PaymentMethodType,
  @Json(name = "totalAmount") val totalAmount: TotalAmountPayload,
  @Json(name = "paymentMethodId") val paymentMethodId: String?,
  @Json(name = "provider") val provider: PaymentProvider,
  @Json(name = "cityCode") val cityCode: String
)
