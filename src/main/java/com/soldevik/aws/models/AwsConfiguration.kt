/*
 * Holds four strings that Moshi maps to and from Json keys with the same names.
 */
package com.soldevik.aws.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null or missing key fails parsing, because no property is nullable.
 */
@JsonClass(generateAdapter = true)
data class AwsConfiguration(
  @Json(name = "identityId") val identityId: String,
  @Json(name = "token") val token: String,
  @Json(name = "fileUploadBucketName") val fileUploadBucketName: String,
  @Json(name = "fileUploadPath") val fileUploadPath: String
)
