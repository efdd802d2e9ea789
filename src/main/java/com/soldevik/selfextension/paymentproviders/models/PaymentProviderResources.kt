/*
 * Pairs each known PaymentProvider with its display-title string resource, and resolves any
 * provider to its entry.
 */
package com.soldevik.selfextension.paymentproviders.models

import androidx.annotation.StringRes
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.features.selfextension.R

enum class PaymentProviderResources(
    val paymentProvider: PaymentProvider,
    @StringRes val titleId: Int,
) {
    /**
     * -1 is not an R.string id, so looking this title up through Android resources would fail.
     */
    UNDEFINED(
        paymentProvider = PaymentProvider.UNDEFINED,
        titleId = -1,
    ),
    PLAID(
        paymentProvider = PaymentProvider.PLAID,
        titleId = R.string.self_extension_payment_provider_plaid_title,
    ),
    STRIPE(
        paymentProvider = PaymentProvider.STRIPE,
        titleId = R.string.self_extension_payment_provider_stripe_title,
    ),
}

/**
 * Takes the first entry in declaration order whose provider matches, and maps a provider with no
 * entry to UNDEFINED.
 */
val PaymentProvider.resources: PaymentProviderResources
    get() = PaymentProviderResources.entries.find { it.paymentProvider == this }
        ?: PaymentProviderResources.UNDEFINED
