package com.soldevik.payments.providers.stripe.models

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.providers.models.BaseProviderConfiguration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an absent key still parses. authenticationTimeout is the 3DS2
 * challenge timeout in minutes (Stripe accepts 5 to 99).
 */
@JsonClass(generateAdapter = true)
data class StripeConfiguration(
    @Json(name = "type") override val paymentMethodType: PaymentMethodType = PaymentMethodType.UNDEFINED,
    @Json(name = "provider") override val paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED,
    @Json(name = "authentication_timeout") val authenticationTimeout: Int = 5,
    @Json(name = "supported_features") override val rawSupportedFeatures: List<String> = emptyList(),
) : BaseProviderConfiguration()
