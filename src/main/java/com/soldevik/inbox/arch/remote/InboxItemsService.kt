/*
 * Declares the Retrofit HTTP endpoints for inbox items: one PUT for bulk status updates and four
 * GETs, three of which share the /api/inbox/items path and differ only in query parameters.
 */
package com.soldevik.inbox.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InboxItemsService {
  companion object {
    /**
     * Values for the order query parameter of the paged get.
     */
    const val ORDER_ASCENDING = "ASC"
    const val ORDER_DESCENDING = "DESC"
  }

  @PUT("/api/inbox/items")
  suspend fun update(@Body params: Set<UpdateParams>): ApiResult<Unit>

  @GET("/api/inbox/items/{itemId}")
  suspend fun get(@Path("itemId") inboxItemId: String): ApiResult<InboxItemResponse>

  /**
   * Retrofit leaves out a null query value, so a null maxId sends no maxId parameter.
   */
  @GET("/api/inbox/items")
  suspend fun get(
      @Query("reservationId") reservationId: String,
      @Query("maxId") maxId: Int?,
      @Query("count") count: Int,
      @Query("order") order: String
  ): ApiResult<List<InboxItemResponse>>

  /**
   * Retrofit repeats a List query parameter once per element, so ids a and b become
   * supportCaseIds=a&supportCaseIds=b, and an empty list adds none.
   */
  @GET("/api/inbox/items")
  suspend fun getBySupportCaseId(
      @Query("reservationId") reservationId: String,
      @Query("supportCaseIds") supportCaseIds: List<String>,
      @Query("skipPagination") skipPagination: Boolean
  ): ApiResult<List<InboxItemResponse>>

  @GET("/api/inbox/items")
  suspend fun getByTicketId(
      @Query("reservationId") reservationId: String,
      @Query("ticketIds") ticketIds: List<String>,
      @Query("skipPagination") skipPagination: Boolean
  ): ApiResult<List<InboxItemResponse>>
}
