/*
 * Intent carrying the clicked PaymentMethod; equality follows PaymentMethod's own equals.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.soldevik.payments.methods.PaymentMethod

data class ClickPaymentMethod(
    val paymentMethod: PaymentMethod,
) : PaymentMethodsIntent()
