/*
 * Describes the HTTP endpoint behind bank-transfer completion: a POST whose path takes the
 * reservation id and whose JSON body is the completion payload.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface BankTransferService {

    @POST("api/reservations/{reservationId}/extension/complete")
    suspend fun completeSelfExtension(
        @Path("reservationId") reservationId: String,
        @Body payload: CompleteBankTransferPayload,
    ): ApiResult<Unit>
}
