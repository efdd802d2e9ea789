/*
 * Holds the JSON body for posting a support session event, with each property mapped to the key of
 * the same name; commentId is the only field that may be null.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.support.arch.remote.UploadedAssetsPayload

@JsonClass(generateAdapter = true)
data class PostSupportSessionEventPayload(
    @Json(name = "id")
    val id: String,
    @Json(name = "event")
    val event: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "commentId")
    val commentId: String?,
    @Json(name = "mobileClientId")
    val mobileClientId: String,
    @Json(name = "uploadedAssets")
    val uploadedAssets: List<UploadedAssetsPayload>
)
