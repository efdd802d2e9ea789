/*
 * UI event asking the screen to leave; emitted after every recorded payment outcome.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel

data object OnNavigateBack : StripeProviderUIEvent() {
    override fun toString(): String {
        return "OnNavigateBack"
    }
}
