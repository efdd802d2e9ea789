/*
 * Declares the use case that returns payment methods for one service type, and the exception it
 * reports failures through.
 */
package com.soldevik.payments.methods.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.providers.models.ServiceType

interface GetPaymentMethodsUseCase : ResultUseCase<
    List<PaymentMethod>,
    GetPaymentMethodsUseCase.Params
    > {
    data class Params(val serviceType: ServiceType)

    // Overrides Throwable's message and cause; cause stays null unless one is given.
    data class GetPaymentMethodsException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : Exception()
}
