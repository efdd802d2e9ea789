// Stand-in for Play Services Wallet (Google Pay), which no registry here serves: the entry point to the payments
// client, as the app and Stripe's Google Pay launcher call it.
package com.google.android.gms.wallet

import android.content.Context

object Wallet {
    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions): PaymentsClient = PaymentsClient()

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_TEST

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build() = WalletOptions(environment)
        }
    }
}

/** The values are those Stripe's GooglePayEnvironment passes. */
object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}
