/*
 * Retrofit declaration of the publishable-key endpoint. The city code fills the URL path segment,
 * and the service type is sent as a query parameter.
 */
package com.soldevik.payments.providers.stripe.arch.remote

import com.soldevik.httpclient.ApiResult

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface StripeService {
    @GET("api/payments/stripe/publicKeys/{cityCode}")
    suspend fun getStripePublishableKey(
        @Path("cityCode") cityCode: String,
        @Query("serviceType") serviceType: String
    ): ApiResult<StripePublishableKeyResponse>
}
