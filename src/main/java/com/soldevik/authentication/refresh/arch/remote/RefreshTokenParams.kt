/*
 * Request body for a token refresh, carrying only the refresh token.
 */
package com.soldevik.authentication.refresh.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenParams(
    val refreshToken: String,
)
