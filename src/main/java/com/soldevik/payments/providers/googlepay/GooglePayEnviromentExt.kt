/*
 * Turns a configured environment string into a Stripe GooglePayEnvironment, then into the Wallet
 * API's integer constant; the payments client chains both calls.
 */
package com.soldevik.payments.providers.googlepay

import com.google.android.gms.wallet.WalletConstants
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.soldevik.payments.providers.stripe.models.StripeEnvironment
import com.soldevik.payments.providers.stripe.models.StripeEnvironmentMapper

/**
 * An unrecognised string makes the mapper return null, and !! then throws.
 */
internal fun String.toGooglePayEnvironment() = when (StripeEnvironmentMapper.fromValue(this)!!) {
    StripeEnvironment.TEST -> GooglePayEnvironment.Test
    StripeEnvironment.PRODUCTION -> GooglePayEnvironment.Production
}

internal fun GooglePayEnvironment.asWalletConstant(): Int {
    return when (this) {
        GooglePayEnvironment.Production -> WalletConstants.ENVIRONMENT_PRODUCTION
        GooglePayEnvironment.Test -> WalletConstants.ENVIRONMENT_TEST
    }
}
