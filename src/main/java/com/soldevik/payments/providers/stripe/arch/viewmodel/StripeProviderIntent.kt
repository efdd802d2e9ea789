/*
 * Sealed base of the intents that StripeProviderViewModel.handleIntent dispatches.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel

sealed class StripeProviderIntent
