/*
 * Forwards each completeSelfExtension call unchanged to BankTransferService, so the repository
 * adds no mapping or error handling and the returned ApiResult comes straight from the service.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.arch.remote

import com.soldevik.httpclient.ApiResult

internal class BankTransferRemoteRepoImpl(private val bankTransferService: BankTransferService) :
    BankTransferRemoteRepo {

    override suspend fun completeSelfExtension(
        reservationId: String,
        payload: CompleteBankTransferPayload,
    ): ApiResult<Unit> = bankTransferService.completeSelfExtension(
        reservationId = reservationId,
        payload = payload,
    )
}
