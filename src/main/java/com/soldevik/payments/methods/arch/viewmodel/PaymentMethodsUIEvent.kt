/*
 * Sealed root for UI events, so every subclass must share this package and module.
 */
package com.soldevik.payments.methods.arch.viewmodel

sealed class PaymentMethodsUIEvent
