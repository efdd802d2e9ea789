/*
 * Holds one inbox item as it appears in a JSON response, read through Moshi's generated adapter,
 * with each property mapped to a key of the same name. Only body, supportCaseId, taskId and
 * ticketId may be null. A missing or null value for any other key makes the adapter reject the
 * item.
 */
package com.soldevik.inbox.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class InboxItemResponse(
    @Json(name = "itemId") val itemId: Int,
    @Json(name = "body") val body: String?,
    @Json(name = "subject") val subject: String,
    @Json(name = "type") val type: InboxItemType,
    @Json(name = "status") val status: InboxItemStatus,
    @Json(name = "createdAt") val createdAt: ZonedDateTime,
    @Json(name = "updatedAt") val updatedAt: ZonedDateTime,
    @Json(name = "actionStatus") val actionStatus: InboxActionStatus,
    @Json(name = "supportCaseId") val supportCaseId: String?,
    @Json(name = "taskId") val taskId: String?,
    @Json(name = "ticketId") val ticketId: String?
)
