/*
 * Refresh reply body, holding only the issued access token string.
 */
package com.soldevik.authentication.refresh.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    val accessToken: String,
)
