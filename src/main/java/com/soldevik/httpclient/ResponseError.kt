/*
 * One server error entry: an ApiErrorCode, a message text and the related field name.
 */
package com.soldevik.httpclient

import com.squareup.moshi.JsonClass
import com.soldevik.enums.ApiErrorCode

@JsonClass(generateAdapter = true)
data class ResponseError(
    val code: ApiErrorCode,
    val message: String,
    val field: String
)
