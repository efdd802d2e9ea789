/*
 * Holds the list of errors parsed from an error response body.
 */
package com.soldevik.httpclient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseErrorCollection(
    val errors: List<ResponseError>
)
