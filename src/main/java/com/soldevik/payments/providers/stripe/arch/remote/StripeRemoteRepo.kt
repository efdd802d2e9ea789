/*
 * Abstraction over the remote call for a Stripe publishable key, returning the raw ApiResult for a
 * city and service type.
 */
package com.soldevik.payments.providers.stripe.arch.remote

import com.soldevik.httpclient.ApiResult
import com.soldevik.payments.providers.models.ServiceType

interface StripeRemoteRepo {
    suspend fun getStripePublishableKey(
        cityCode: String,
        serviceType: ServiceType
    ): ApiResult<StripePublishableKeyResponse>
}
