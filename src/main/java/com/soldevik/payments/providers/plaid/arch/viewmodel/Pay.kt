package com.soldevik.payments.providers.plaid.arch.viewmodel

/**
 * Pays with the linked bank account chosen before this screen.
 */
data object Pay : PlaidProviderIntent()
