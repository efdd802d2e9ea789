/*
 * Implements CleaningRemoteRepo by forwarding each call unchanged to the injected CleaningService
 * and returning its ApiResult as is. It adds no caching, mapping or error handling, so any failure
 * reporting comes from CleaningService and ApiResult. Arguments pass through in the same order, so
 * the ticket lookup sends reservationId first and then ticketIds.
 */
package com.soldevik.support.cleaning.arch.remote

import com.soldevik.httpclient.ApiResult

/**
 * cleaningService is the only dependency, and every one of the six methods delegates to the method
 * of the same name on it.
 */
public class CleaningRemoteRepoImpl(
  private val cleaningService: CleaningService
) : CleaningRemoteRepo {
  public override suspend fun getCleaningTasksByReservationId(reservationId: String):
      ApiResult<CleaningTasksResponse> {
    return cleaningService.getCleaningTasksByReservationId(reservationId)
  }

  public override suspend fun getCleaningTasksByTicketIds(
    reservationId: String,
    ticketIds: List<String>
  ): ApiResult<CleaningTasksResponse> {
    return cleaningService.getCleaningTasksByTicketIds(reservationId, ticketIds)
  }

  public override suspend fun getCleaningConfiguration(reservationId: String):
      ApiResult<CleaningConfigurationResponse> {
    return cleaningService.getCleaningConfiguration(reservationId)
  }

  public override suspend fun getCleaningPreview(cleaningPreviewPayload: CleaningPreviewPayload):
      ApiResult<CleaningPreviewResponse> {
    return cleaningService.getCleaningPreview(cleaningPreviewPayload)
  }

  public override suspend fun submitCleaning(submitCleaningPayload: SubmitCleaningPayload):
      ApiResult<SubmitCleaningResponse> {
    return cleaningService.submitCleaning(submitCleaningPayload)
  }

  public override suspend fun createFollowUpTicket(createCleaningFollowUpTicketPayload:
      CreateCleaningFollowUpTicketPayload): ApiResult<CreateCleaningFollowUpTicketResponse> {
    return cleaningService.createFollowUpTicket(createCleaningFollowUpTicketPayload)
  }
}
