/*
 * Contract for turning a charge request id, the chosen payment method and provider, and the
 * provider keys into one PaymentSession.
 */
package com.soldevik.payments.session.models

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.payments.providers.session.PaymentKeys

interface PaymentSessionMapper {
    fun map(
        chargeRequestId: String,
        paymentMethodType: PaymentMethodType,
        paymentProvider: PaymentProvider,
        keys: PaymentKeys,
    ): PaymentSession
}
