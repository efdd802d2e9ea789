package com.soldevik.login.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The email the magic link is sent to.
 */
@JsonClass(generateAdapter = true)
data class MagicLinkRequestPayload(
    @Json(name = "username")
    val username: String
)
