/*
 * A UI event that carries the saved credit card whose deletion needs confirming.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.payments.methods.PaymentMethod

data class ShowCreditCardDeleteConfirmation(
    val creditCard: PaymentMethod.Savable.CreditCard
) : SelfExtensionPaymentMethodsUIEvent()
