/*
 * Generic JSON shape that carries a payload of type T under the key data.
 */
package com.soldevik.httpclient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EnvelopeSuccessful<T>(
    val data: T
)
