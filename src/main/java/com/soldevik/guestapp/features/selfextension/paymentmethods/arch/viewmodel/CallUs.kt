/*
 * Singleton intent for the payment-methods screen that asks to call us.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

data object CallUs : SelfExtensionPaymentMethodsIntent()
