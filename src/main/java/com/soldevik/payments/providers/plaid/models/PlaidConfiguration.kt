/*
 * Holds a payment provider's configuration as read from JSON, mapping the keys type, provider and
 * supported_features onto the base configuration's properties. A missing key falls back to
 * UNDEFINED or an empty list.
 */
package com.soldevik.payments.providers.plaid.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.providers.models.BaseProviderConfiguration

@JsonClass(generateAdapter = true)
data class PlaidConfiguration(

    @Json(name = "type")
    override val paymentMethodType: PaymentMethodType = PaymentMethodType.UNDEFINED,

    @Json(name = "provider")
    override val paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED,

    @Json(name = "supported_features")
    override val rawSupportedFeatures: List<String> = emptyList()
) : BaseProviderConfiguration()
