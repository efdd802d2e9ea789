/*
 * Implements SelfExtensionRemoteRepo by passing each call unchanged to the Retrofit
 * SelfExtensionService. Paths, HTTP methods and body handling therefore live only in that
 * service's annotations.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch.remote

import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.CreateSelfExtensionPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.SelfExtensionResponse
import com.soldevik.httpclient.ApiResult

class SelfExtensionRemoteRepoImpl(private val selfExtensionService: SelfExtensionService) : SelfExtensionRemoteRepo {
    /**
     * The return types are inferred from the service, so its signatures must keep matching the
     * interface for these overrides to compile.
     */
    override suspend fun cancelSelfExtension(reservationId: String, bookingRequestId: String) =
            selfExtensionService.cancelSelfExtension(reservationId, bookingRequestId)

    override suspend fun extendSelfExtensionExpiration(reservationId: String, bookingRequestId: String) =
            selfExtensionService.extendSelfExtensionExpiration(reservationId, bookingRequestId)

    override suspend fun createSelfExtension(reservationId: String, payload: CreateSelfExtensionPayload) =
            selfExtensionService.createSelfExtension(reservationId, payload)
}
