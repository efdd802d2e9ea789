/*
 * Intent with no data; there is exactly one instance, compared by identity.
 */
package com.soldevik.payments.methods.arch.viewmodel

data object ClickNonSavedPaymentMethod : PaymentMethodsIntent()
