/*
 * Contract for fetching a Stripe publishable key as a Result. The caller's service type is passed
 * through to the remote request.
 */
package com.soldevik.payments.providers.stripe.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.stripe.models.StripePublishableKey

interface GetStripePublishableKeyUseCase : ResultUseCase<StripePublishableKey, GetStripePublishableKeyUseCase.Params> {

    data class Params(val serviceType: ServiceType)
}
