/*
 * A Stripe payment UI event that carries a Country value.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

import com.soldevik.city.Country

data class PayWithStripe(val country: Country) : SelfExtensionPaymentMethodsUIEvent()
