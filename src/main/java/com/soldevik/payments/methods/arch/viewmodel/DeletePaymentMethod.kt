/*
 * Intent carrying the PaymentMethod to delete, compared by that method's equals.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.soldevik.payments.methods.PaymentMethod

data class DeletePaymentMethod(
    val paymentMethod: PaymentMethod,
) : PaymentMethodsIntent()
