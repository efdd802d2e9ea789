package com.soldevik.payments.providers.arch.remote

import com.soldevik.payments.providers.iyzico.arch.remote.IyzicoPaymentKeysResponse

/**
 * Represents the payment keys response that is returned for each payment provider.
 */
interface PaymentKeysResponse {
    /**
     * Each is null when the response carries no keys for that provider.
     */
    val iyzico: IyzicoPaymentKeysResponse?
    val stripe: StripePaymentKeysResponse?
    val bankTransfer: BankTransferPaymentKeysResponse?
}
