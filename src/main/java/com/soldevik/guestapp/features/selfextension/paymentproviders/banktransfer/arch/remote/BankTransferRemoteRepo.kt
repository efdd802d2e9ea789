/*
 * Declares a suspend call that completes a reservation's bank-transfer self-extension and returns
 * an ApiResult carrying no value.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body

interface BankTransferRemoteRepo {

    suspend fun completeSelfExtension(
        reservationId: String,
        @Body payload: CompleteBankTransferPayload,
    ): ApiResult<Unit>
}
