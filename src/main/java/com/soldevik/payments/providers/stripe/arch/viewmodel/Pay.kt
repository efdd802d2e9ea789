package com.soldevik.payments.providers.stripe.arch.viewmodel

/**
 * Pays with the method held in the cached StripePaymentNavArgs.
 */
data object Pay : StripeProviderIntent()
