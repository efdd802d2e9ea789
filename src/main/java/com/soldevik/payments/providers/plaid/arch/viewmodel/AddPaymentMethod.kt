package com.soldevik.payments.providers.plaid.arch.viewmodel

/**
 * Opens Plaid Link to link a new bank account.
 */
data object AddPaymentMethod : PlaidProviderIntent()
