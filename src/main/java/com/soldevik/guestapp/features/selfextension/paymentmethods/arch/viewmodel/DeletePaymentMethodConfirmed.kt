/*
 * Intent that carries whichever savable payment method the user has confirmed should be deleted.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.payments.methods.PaymentMethod

data class DeletePaymentMethodConfirmed(
    val paymentMethod: PaymentMethod.Savable
) : SelfExtensionPaymentMethodsIntent()
