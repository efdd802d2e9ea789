package com.soldevik.authentication.models

import kotlin.jvm.JvmInline

/**
 * Represents the refresh token, which is used
 * in order to generate a new accessToken when it expires
 */
@JvmInline
value class RefreshToken(val refreshTokenValue: String)
