package com.soldevik.payments.providers.banktransfer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.providers.models.BaseProviderConfiguration

/**
 * Moshi's generated adapter uses these Kotlin defaults when a key is absent from the JSON, so a
 * partial payload still parses: the type and provider become UNDEFINED, both timeouts become 0,
 * and the feature list is empty.
 */
@JsonClass(generateAdapter = true)
data class BankTransferConfiguration(

    @Json(name = "type")
    override val paymentMethodType: PaymentMethodType = PaymentMethodType.UNDEFINED,

    @Json(name = "provider")
    override val paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED,

    /**
     * The timeout for the temporary reservation of an apartment
     */
    @Json(name = "hold_apartment_timeout")
    val holdApartmentTimeout: Int = 0,

    /**
     * The value in days which has the bank transfer checkout
     */
    @Json(name = "bank_transfer_days_barrier")
    val bankTransferDaysBarrier: Int = 0,

    /**
     * The list of features that current provider supports
     */
    @Json(name = "supported_features")
    override val rawSupportedFeatures: List<String> = emptyList()

) : BaseProviderConfiguration()
