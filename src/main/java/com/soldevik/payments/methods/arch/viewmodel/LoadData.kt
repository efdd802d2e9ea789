package com.soldevik.payments.methods.arch.viewmodel

/**
 * Reads the navigation args and loads the payment methods.
 */
data object LoadData : PaymentMethodsIntent()
