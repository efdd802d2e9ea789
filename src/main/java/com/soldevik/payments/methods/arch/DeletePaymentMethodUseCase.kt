/*
 * Declares a no-result use case that takes the id and provider of the payment method to delete.
 */
package com.soldevik.payments.methods.arch

import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.interactor.NoResultUseCase

interface DeletePaymentMethodUseCase : NoResultUseCase<DeletePaymentMethodUseCase.Params> {

    data class Params(
        val paymentMethodId: String,
        val provider: PaymentProvider,
    )
}
