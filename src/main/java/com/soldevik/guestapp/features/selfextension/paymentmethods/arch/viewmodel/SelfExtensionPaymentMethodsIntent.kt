/*
 * Sealed root of the intents; subclasses must share this package and module.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

sealed class SelfExtensionPaymentMethodsIntent
