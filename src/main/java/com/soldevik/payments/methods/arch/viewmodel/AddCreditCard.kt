/*
 * UI event carrying the PaymentProvider chosen for adding a credit card.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.soldevik.enums.paymentproviders.PaymentProvider

data class AddCreditCard(
    val paymentProvider: PaymentProvider,
) : PaymentMethodsUIEvent()
