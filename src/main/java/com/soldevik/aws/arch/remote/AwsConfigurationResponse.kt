/*
 * Models the credentials JSON body as four non-null string properties, each bound to a JSON key of
 * the same name and annotated for Moshi's adapter lookup.
 */
package com.soldevik.aws.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwsConfigurationResponse(
    @Json(name = "identityId")
    val identityId: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "fileUploadBucketName")
    val fileUploadBucketName: String,
    @Json(name = "fileUploadPath")
    val fileUploadPath: String
)
