/*
 * Holds one uploaded asset as a token, an attachment type and the original filename, which Moshi
 * maps under the same JSON names.
 */
package com.soldevik.support.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.attachment.AttachmentType

@JsonClass(generateAdapter = true)
data class UploadedAssetsPayload(
  @Json(name = "token") val token: String,
  @Json(name = "type") val type: AttachmentType,
  @Json(name = "originalFilename") val originalFilename: String
)
