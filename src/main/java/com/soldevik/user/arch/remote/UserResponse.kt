/*
 * Profile payload read from JSON with Moshi. Each @Json name equals its property name, and all six
 * fields are non-null, so an absent or null key fails parsing.
 */
package com.soldevik.user.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "userId") val userId: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "code") val code: String,
    @Json(name = "analyticsUserId") val analyticsUserId: String,
    @Json(name = "isUnwelcome") val isUnwelcome: Boolean
)
