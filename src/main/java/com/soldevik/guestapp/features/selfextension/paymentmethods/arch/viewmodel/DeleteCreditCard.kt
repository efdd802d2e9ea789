/*
 * Intent that carries the saved credit card that the user asked to delete.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.payments.methods.PaymentMethod

data class DeleteCreditCard(
    val creditCard: PaymentMethod.Savable.CreditCard
) : SelfExtensionPaymentMethodsIntent()
