/*
 * Groups a list of payment method types, a city code and an end date for JSON, with the property
 * paymentMethodTypes written and read under the key paymentMethods.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class CalculateExtensionPlanPayload(
    @Json(name = "paymentMethods")
    val paymentMethodTypes: List<PaymentMethodType>,
    @Json(name = "cityCode")
    val cityCode: String,
    @Json(name = "end")
    val end: LocalDate
)
