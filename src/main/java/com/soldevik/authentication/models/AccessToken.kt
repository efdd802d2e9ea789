package com.soldevik.authentication.models

import kotlin.jvm.JvmInline

/**
 * Represents the access token that is passed
 * in Authorization header of the request.
 */
@JvmInline
value class AccessToken(val accessTokenValue: String)
