/*
 * Carries a payment choice as a SelfExtensionPaymentMethodsIntent: the method type and provider
 * are always set, while either identifier may be null.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

internal data class StartCreateBookingFlow(
	val cardId: String?,
	val savedPaymentMethodId: String?,
	val paymentMethodType: PaymentMethodType,
	val paymentProvider: PaymentProvider,
) : SelfExtensionPaymentMethodsIntent()
