/*
 * Holds the key sets for each supported payment provider. Each one is nullable, so any provider's
 * keys may be absent.
 */
package com.soldevik.payments.providers.session

import com.soldevik.payments.providers.banktransfer.models.BankTransferPaymentKeys
import com.soldevik.payments.providers.iyzico.models.IyzicoPaymentKeys
import com.soldevik.payments.providers.stripe.models.StripePaymentKeys

interface PaymentKeys {
    val stripe: StripePaymentKeys?
    val iyzico: IyzicoPaymentKeys?

    val bankTransfer: BankTransferPaymentKeys?
}
