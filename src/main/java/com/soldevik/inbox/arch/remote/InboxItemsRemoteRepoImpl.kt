/*
 * Implements the repository by forwarding each call straight to the Retrofit InboxItemsService
 * with its arguments unchanged.
 */
package com.soldevik.inbox.arch.remote

import com.soldevik.httpclient.ApiResult

class InboxItemsRemoteRepoImpl(private val inboxItemsService: InboxItemsService) :
    InboxItemsRemoteRepo {
  override suspend fun get(reservationId: String, maxId: Int?, count: Int, order: String) =
      inboxItemsService.get(reservationId, maxId, count, order)

  override suspend fun getSingleInboxItem(inboxItemId: String) = inboxItemsService.get(inboxItemId)

  override suspend fun update(params: Set<UpdateParams>) = inboxItemsService.update(params)

  /**
   * Both id-list lookups always send skipPagination = true, and callers of this repository cannot
   * change it.
   */
  override suspend fun getBySupportCaseId(reservationId: String, supportCaseIds: List<String>) =
      inboxItemsService.getBySupportCaseId(reservationId, supportCaseIds, skipPagination = true)

  override suspend fun getByTicketId(reservationId: String, ticketIds: List<String>) =
      inboxItemsService.getByTicketId(reservationId, ticketIds, skipPagination = true)
}
