/*
 * Bundles a service type, a reauthenticate flag, an optional selected payment method and a list of
 * amounts into one Moshi-serialisable value, alongside a string key constant.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.squareup.moshi.JsonClass
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.payments.methods.SelectedPaymentMethod
import com.soldevik.payments.providers.models.ServiceType

/**
 * generateAdapter makes Moshi use PaymentMethodsNavArgsJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodsNavArgs(
    val serviceType: ServiceType,
    val reauthenticate: Boolean,
    val selectedPaymentMethod: SelectedPaymentMethod?,
    val paymentMethodsAmounts: List<PaymentMethodAmount>
)

const val PAYMENT_METHODS_NAV_KEY = "payment_methods_nav_key"
