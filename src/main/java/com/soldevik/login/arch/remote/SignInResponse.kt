/*
 * Holds the sign-in reply, made of two tokens and the user read from the JSON keys accessToken,
 * refreshToken and user, all non-null.
 */
package com.soldevik.login.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.user.arch.remote.UserResponse

@JsonClass(generateAdapter = true)
data class SignInResponse(
    @Json(name = "accessToken")
    val accessToken: String,
    @Json(name = "refreshToken")
    val refreshToken: String,
    @Json(name = "user")
    val userResponse: UserResponse
)
