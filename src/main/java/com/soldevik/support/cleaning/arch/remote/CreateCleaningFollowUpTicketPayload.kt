/*
 * Holds the request body for a cleaning follow-up ticket: both ticket ids, a message and uploaded
 * assets, each under a JSON key of the same name.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.support.arch.remote.UploadedAssetsPayload

@JsonClass(generateAdapter = true)
data class CreateCleaningFollowUpTicketPayload(
        @Json(name = "initialTicketId") val initialTicketId: String,
        @Json(name = "lastTicketId") val lastTicketId: String,
        @Json(name = "message") val message: String,
        @Json(name = "uploadedAssets") val uploadedAssets: List<UploadedAssetsPayload>
)
