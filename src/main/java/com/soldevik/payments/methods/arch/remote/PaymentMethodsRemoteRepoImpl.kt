/*
 * Implements the remote operations by passing each call to PaymentMethodsService. Only fetching
 * changes its input: it turns the payload list into a JSON string before sending it as filters.
 * Delete and create pass their arguments through unchanged.
 */
package com.soldevik.payments.methods.arch.remote

import com.soldevik.httpclient.ApiResult
import com.soldevik.serialization.MoshiSerializer

internal class PaymentMethodsRemoteRepoImpl(
  private val paymentMethodsService: PaymentMethodsService
) : PaymentMethodsRemoteRepo {

  override suspend fun fetchPaymentMethods(
    cityCode: String,
    serviceType: String,
    paymentMethodPayloads: List<PaymentMethodPayload>
  ): ApiResult<PaymentMethodsResponse> {
    // An empty list becomes null instead of "[]". Any other list is turned into a single JSON
    // string through an adapter for the raw List type.
    val serializedPayload = paymentMethodPayloads.takeIf { it.isNotEmpty() }
        ?. let { MoshiSerializer.delegate.adapter(List::class.java).toJson(it) }

    return paymentMethodsService.fetchPaymentMethods(
        cityCode = cityCode, serviceType = serviceType, filters = serializedPayload
    )
  }

  override suspend fun deletePaymentMethod(
    paymentMethodId: String,
    cityCode: String,
    provider: String
  ): ApiResult<Unit> = paymentMethodsService.deletePaymentMethod(
      paymentMethodId = paymentMethodId, cityCode = cityCode, provider = provider
  )

  override suspend fun createPaymentMethod(
    createPaymentMethodPayload: CreatePaymentMethodPayload
  ): ApiResult<Unit> = paymentMethodsService.createPaymentMethod(
      createPaymentMethodPayload
  )
}
