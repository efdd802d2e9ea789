/*
 * Implements SupportCaseRemoteRepo by forwarding every call, with unchanged arguments, to the
 * injected SupportCaseService and returning its ApiResult as is. This class does no mapping,
 * caching or retrying, so outcomes and errors come straight from the service.
 */
package com.soldevik.support.cases.arch.remote

import com.soldevik.httpclient.ApiResult

internal class SupportCaseRemoteRepoImpl(private val supportCaseService: SupportCaseService) :
    SupportCaseRemoteRepo {
    override suspend fun getSupportCase(supportCaseId: String): ApiResult<SupportCaseResponse> {
        return supportCaseService.getSupportCase(supportCaseId)
    }

    override suspend fun getSupportCasesByReservationId(reservationId: String): ApiResult<List<SupportCaseResponse>> {
        return supportCaseService.getSupportCasesByReservationId(reservationId)
    }

    override suspend fun getSupportCasesByTicketIds(
        reservationId: String,
        ticketIds: List<String>
    ): ApiResult<List<SupportCaseResponse>> {
        // The ticket ID list is passed through unchanged, including when it is empty.
        return supportCaseService.getSupportCasesByTicketIds(reservationId, ticketIds)
    }

    override suspend fun createFollowUpTicket(
        supportCaseId: String,
        createFollowUpTicketPayload: CreateFollowUpTicketPayload
    ): ApiResult<SupportCaseResponse> {
        return supportCaseService.createFollowUpTicket(supportCaseId, createFollowUpTicketPayload)
    }

    override suspend fun cancelTask(supportCaseId: String, taskId: String): ApiResult<Unit?> {
        // The nullable Unit result lets a success carry no body.
        return supportCaseService.cancelTask(supportCaseId, taskId)
    }
}
