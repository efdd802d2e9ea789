/*
 * JSON shape that holds an error collection under the single key error.
 */
package com.soldevik.httpclient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EnvelopeFailed(
    val error: ResponseErrorCollection
)
