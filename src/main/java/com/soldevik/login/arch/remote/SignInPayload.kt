/*
 * Sign-in request body, serialized by a Moshi-generated adapter; email, token and password may
 * each be null.
 */
package com.soldevik.login.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInPayload(
    @Json(name = "method")
    val method: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "token")
    val token: String?,
    @Json(name = "password")
    val password: String?
)
