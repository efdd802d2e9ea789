/*
 * Request body for a follow-up ticket: the message text, a client id, uploaded asset entries and
 * an intro message, all required and serialized under the same key names.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.support.arch.remote.UploadedAssetsPayload

@JsonClass(generateAdapter = true)
data class CreateFollowUpTicketPayload(
    @Json(name = "message") val message: String,
    @Json(name = "mobileClientId") val mobileClientId: String,
    @Json(name = "uploadedAssets") val uploadedAssets: List<UploadedAssetsPayload>,
    @Json(name = "introMessage") val introMessage: IntroMessagePayload,
)
