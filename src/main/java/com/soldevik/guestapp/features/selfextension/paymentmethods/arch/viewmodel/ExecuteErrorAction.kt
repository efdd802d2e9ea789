/*
 * Singleton intent for the payment-methods screen that triggers the action attached to the current
 * error.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

data object ExecuteErrorAction : SelfExtensionPaymentMethodsIntent()
