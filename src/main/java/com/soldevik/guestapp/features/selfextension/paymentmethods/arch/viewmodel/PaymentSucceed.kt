/*
 * A UI event that reports which PaymentMethodType completed its payment successfully.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.enums.paymentproviders.PaymentMethodType

data class PaymentSucceed(
    val paymentMethodType: PaymentMethodType
) : SelfExtensionPaymentMethodsUIEvent()
