/*
 * Production StripeRemoteRepo that delegates to the Retrofit service. It converts the ServiceType
 * to its rawValue string for the query parameter.
 */
package com.soldevik.payments.providers.stripe.arch.remote

import com.soldevik.httpclient.ApiResult
import com.soldevik.payments.providers.models.ServiceType

internal class StripeRemoteRepoImpl(private val stripeService: StripeService) : StripeRemoteRepo {

    override suspend fun getStripePublishableKey(
        cityCode: String,
        serviceType: ServiceType
    ): ApiResult<StripePublishableKeyResponse> =
        stripeService.getStripePublishableKey(cityCode, serviceType.rawValue)
}
