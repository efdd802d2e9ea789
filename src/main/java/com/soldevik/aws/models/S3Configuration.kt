/*
 * Holds the upload bucket name and path that AwsConfigurationMapper takes from AwsConfiguration.
 */
package com.soldevik.aws.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi requires both keys to be present and non-null when reading.
 */
@JsonClass(generateAdapter = true)
data class S3Configuration(
  @Json(name = "fileUploadBucketName") val fileUploadBucketName: String,
  @Json(name = "fileUploadPath") val fileUploadPath: String
)
