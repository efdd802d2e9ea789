/*
 * Shared base for provider configurations, turning raw feature strings into service types.
 */
package com.soldevik.payments.providers.models

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

open class BaseProviderConfiguration(
    open val paymentMethodType: PaymentMethodType = PaymentMethodType.UNDEFINED,
    open val paymentProvider: PaymentProvider = PaymentProvider.UNDEFINED,
    open val rawSupportedFeatures: List<String> = emptyList(),
) {
    /**
     * Computed once on first read; each raw string gives one entry, and unknown ones give
     * UNDEFINED.
     */
    val serviceTypes: List<ServiceType> by lazy {
        rawSupportedFeatures.map { ServiceTypeMapper.fromRawValue(it) }
    }
}
