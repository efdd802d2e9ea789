/*
 * Iyzico provider configuration that Moshi reads from the JSON keys type, provider and
 * supported_features. Any missing key falls back to UNDEFINED or an empty list, through the Kotlin
 * default-argument constructor.
 */
package com.soldevik.payments.providers.iyzico.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.providers.models.BaseProviderConfiguration

@JsonClass(generateAdapter = true)
data class IyzicoConfiguration(
    @Json(name = "type") override val paymentMethodType: PaymentMethodType = PaymentMethodType.UNDEFINED,
    @Json(name = "provider") override val paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED,
    @Json(name = "supported_features") override val rawSupportedFeatures: List<String> = emptyList(),
) : BaseProviderConfiguration()
