@file:JvmName("PaymentMethodAndProviderComboKt")

package com.soldevik.enums.paymentproviders

/**
 * Creates a [PaymentMethodAndProviderCombo] out of the provided [PaymentMethodType]
 * and [PaymentProvider] receiver parameters.
 *
 * @param provider The [PaymentProvider] used for the payment.
 * @return A [PaymentMethodAndProviderCombo] that represents the combination
 * of the provided payment method of receiver and provided [PaymentProvider].
 */
fun PaymentMethodType.combine(
    provider: PaymentProvider,
) = PaymentMethodAndProviderCombo(
    paymentMethodType = this,
    paymentProvider = provider,
)
