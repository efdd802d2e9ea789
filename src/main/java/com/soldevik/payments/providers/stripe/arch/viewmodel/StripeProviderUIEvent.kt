/*
 * Sealed base of the one-off UI events the Stripe view model emits.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel

sealed class StripeProviderUIEvent
