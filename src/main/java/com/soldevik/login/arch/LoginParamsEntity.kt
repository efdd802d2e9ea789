/*
 * Moshi JSON body for a login request, with each field written under its own key. Password and
 * token are always present, and only propertyCode may be null.
 */
package com.soldevik.login.arch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginParamsEntity(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "token") val token: String,
    @Json(name = "method") val method: LoginMethod,
    @Json(name = "propertyCode") val propertyCode: String?
)
