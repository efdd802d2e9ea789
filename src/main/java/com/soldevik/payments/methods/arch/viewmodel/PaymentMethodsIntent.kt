/*
 * Sealed root for intents; subclasses must be in this package and module, so a when over them can
 * be exhaustive.
 */
package com.soldevik.payments.methods.arch.viewmodel

sealed class PaymentMethodsIntent
