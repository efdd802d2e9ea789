/*
 * Intent carrying both the payment method type and provider to add; instances compare by these two
 * values.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

data class AddPaymentMethod(
    val paymentMethodType: PaymentMethodType,
    val paymentProvider: PaymentProvider,
) : PaymentMethodsIntent()
