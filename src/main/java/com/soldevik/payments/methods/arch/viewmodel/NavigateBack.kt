package com.soldevik.payments.methods.arch.viewmodel

/**
 * Closes the payment methods screen.
 */
data object NavigateBack : PaymentMethodsUIEvent()
