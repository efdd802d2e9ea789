/*
 * Groups the four provider configurations into one value that Moshi reads from JSON; any provider
 * key missing from the JSON keeps its default-constructed configuration.
 */
package com.soldevik.payments.providers.models

import com.squareup.moshi.JsonClass
import com.soldevik.payments.providers.banktransfer.models.BankTransferConfiguration
import com.soldevik.payments.providers.iyzico.models.IyzicoConfiguration
import com.soldevik.payments.providers.plaid.models.PlaidConfiguration
import com.soldevik.payments.providers.stripe.models.StripeConfiguration

/**
 * Moshi uses the generated PaymentProvidersConfigurationsJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class PaymentProvidersConfigurations(
    val stripe: StripeConfiguration = StripeConfiguration(),
    val plaid: PlaidConfiguration = PlaidConfiguration(),
    val iyzico: IyzicoConfiguration = IyzicoConfiguration(),
    val bank: BankTransferConfiguration = BankTransferConfiguration(),
)
