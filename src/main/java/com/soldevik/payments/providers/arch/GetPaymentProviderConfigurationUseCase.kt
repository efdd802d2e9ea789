/*
 * Declares the use case that yields payment provider configurations and takes no input.
 */
package com.soldevik.payments.providers.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.payments.providers.models.PaymentProvidersConfigurations

interface GetPaymentProviderConfigurationUseCase :
    ResultUseCase<PaymentProvidersConfigurations, Unit>
