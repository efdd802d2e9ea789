/*
 * Contract for remote support case operations: fetching cases by case, reservation or ticket IDs,
 * creating a follow-up ticket, and cancelling a task, each returning an ApiResult.
 */
package com.soldevik.support.cases.arch.remote

import com.soldevik.httpclient.ApiResult

interface SupportCaseRemoteRepo {
    suspend fun getSupportCase(supportCaseId: String): ApiResult<SupportCaseResponse>
    suspend fun getSupportCasesByReservationId(reservationId: String): ApiResult<List<SupportCaseResponse>>
    suspend fun getSupportCasesByTicketIds(
        reservationId: String,
        ticketIds: List<String>
    ): ApiResult<List<SupportCaseResponse>>

    suspend fun createFollowUpTicket(
        supportCaseId: String,
        createFollowUpTicketPayload: CreateFollowUpTicketPayload
    ): ApiResult<SupportCaseResponse>

    /**
     * Success carries no payload, only the outcome.
     */
    suspend fun cancelTask(supportCaseId: String, taskId: String): ApiResult<Unit?>
}
