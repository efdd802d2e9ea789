/*
 * Declares the remote self-extension operations on a reservation: cancel, extend expiration and
 * create. Each one suspends and returns an ApiResult. Both the service-backed implementation and
 * the configurable fake implement it, so callers can swap one for the other.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch.remote

import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.CreateSelfExtensionPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.remote.SelfExtensionResponse
import com.soldevik.httpclient.ApiResult

interface SelfExtensionRemoteRepo {
    suspend fun cancelSelfExtension(reservationId: String, bookingRequestId: String): ApiResult<Unit>
    suspend fun extendSelfExtensionExpiration(reservationId: String, bookingRequestId: String): ApiResult<Unit>
    suspend fun createSelfExtension(reservationId: String, payload: CreateSelfExtensionPayload): ApiResult<SelfExtensionResponse>
}
