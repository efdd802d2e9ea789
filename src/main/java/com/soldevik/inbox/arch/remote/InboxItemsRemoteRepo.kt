/*
 * Declares the suspend operations for fetching and updating inbox items remotely, each returning
 * an ApiResult of its response type.
 */
package com.soldevik.inbox.arch.remote

import com.soldevik.httpclient.ApiResult

interface InboxItemsRemoteRepo {

  suspend fun update(params: Set<UpdateParams>): ApiResult<Unit>

  /**
   * maxId is nullable, unlike count and order.
   */
  suspend fun get(
      reservationId: String,
      maxId: Int?,
      count: Int,
      order: String
  ): ApiResult<List<InboxItemResponse>>

  suspend fun getSingleInboxItem(inboxItemId: String): ApiResult<InboxItemResponse>

  suspend fun getBySupportCaseId(
      reservationId: String,
      supportCaseIds: List<String>
  ): ApiResult<List<InboxItemResponse>>

  suspend fun getByTicketId(
      reservationId: String,
      ticketIds: List<String>
  ): ApiResult<List<InboxItemResponse>>
}
