package com.soldevik.payments.methods.arch.viewmodel

/**
 * Confirms the deletion asked for by the last DeletePaymentMethod.
 */
data object ConfirmDelete : PaymentMethodsIntent()
