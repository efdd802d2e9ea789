/*
 * Defines the navigation cache key that handlePay reads and onCleared clears.
 */
@file:JvmName("StripeProviderViewModelKt")

package com.soldevik.payments.providers.stripe.arch.viewmodel

const val STRIPE_PAYMENT_NAV_KEY = "stripe_payment_nav_key"
