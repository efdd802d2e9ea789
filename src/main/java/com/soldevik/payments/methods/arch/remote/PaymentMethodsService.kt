/*
 * Retrofit interface for the payment-methods endpoints: it can create a method from a request
 * body, fetch methods filtered by city and service, and delete one by id. Each call suspends and
 * returns an ApiResult.
 */
package com.soldevik.payments.methods.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentMethodsService {

    @POST("api/payments/methods")
    suspend fun createPaymentMethod(
        @Body createPaymentMethodPayload: CreatePaymentMethodPayload,
    ): ApiResult<Unit>

    /**
     * When filters is null, Retrofit leaves that query parameter out; when it is set, encoded =
     * false makes Retrofit URL-encode the value.
     */
    @GET("api/payments/methods")
    suspend fun fetchPaymentMethods(
        @Query("cityCode") cityCode: String,
        @Query("serviceType") serviceType: String,
        @Query(
            value = "filters",
            encoded = false,
        ) filters: String?,
    ): ApiResult<PaymentMethodsResponse>

    /**
     * paymentMethodId fills the {payment_method_id} path segment, and Retrofit URL-encodes it.
     */
    @DELETE("api/payments/methods/{payment_method_id}")
    suspend fun deletePaymentMethod(
        @Path("payment_method_id") paymentMethodId: String,
        @Query("cityCode") cityCode: String,
        @Query("provider") provider: String,
    ): ApiResult<Unit>
}
