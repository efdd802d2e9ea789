/*
 * Declares the remote operations on payment methods: fetching the methods for a city and service
 * type with optional filters, deleting one by id and provider, and creating one. Each call returns
 * its outcome wrapped in ApiResult.
 */
package com.soldevik.payments.methods.arch.remote

import com.soldevik.httpclient.ApiResult

interface PaymentMethodsRemoteRepo {

  /**
   * Fetches all [PaymentMethodsResponse].
   */
  suspend fun fetchPaymentMethods(
    cityCode: String,
    serviceType: String,
    paymentMethodPayloads: List<PaymentMethodPayload>
  ): ApiResult<PaymentMethodsResponse>

  /**
   * Deletes a payment method.
   */
  suspend fun deletePaymentMethod(
    paymentMethodId: String,
    cityCode: String,
    provider: String
  ): ApiResult<Unit>

  /**
   * Creates a payment method.
   */
  suspend fun createPaymentMethod(
    createPaymentMethodPayload: CreatePaymentMethodPayload
  ): ApiResult<Unit>
}
