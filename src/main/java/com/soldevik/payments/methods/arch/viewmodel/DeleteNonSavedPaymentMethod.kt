/*
 * Intent with no data; every reference is the same single instance.
 */
package com.soldevik.payments.methods.arch.viewmodel

data object DeleteNonSavedPaymentMethod : PaymentMethodsIntent()
