/*
 * Declares the suspending remote calls for cleaning: fetching tasks by reservation or by ticket
 * ids, fetching configuration, requesting a preview, submitting, and creating a follow-up ticket.
 * Each call returns its response type wrapped in ApiResult, never the bare body.
 */
package com.soldevik.support.cleaning.arch.remote

import com.soldevik.httpclient.ApiResult

public interface CleaningRemoteRepo {
  public suspend fun getCleaningTasksByReservationId(reservationId: String):
      ApiResult<CleaningTasksResponse>

  /**
   * Takes the reservation id as well as the ticket ids, so a ticket lookup is always tied to one
   * reservation.
   */
  public suspend fun getCleaningTasksByTicketIds(
    reservationId: String,
    ticketIds: List<String>
  ): ApiResult<CleaningTasksResponse>

  public suspend fun getCleaningConfiguration(reservationId: String):
      ApiResult<CleaningConfigurationResponse>

  public suspend fun getCleaningPreview(cleaningPreviewPayload: CleaningPreviewPayload):
      ApiResult<CleaningPreviewResponse>

  public suspend fun submitCleaning(submitCleaningPayload: SubmitCleaningPayload):
      ApiResult<SubmitCleaningResponse>

  public suspend fun createFollowUpTicket(createCleaningFollowUpTicketPayload: CreateCleaningFollowUpTicketPayload):
      ApiResult<CreateCleaningFollowUpTicketResponse>
}
