package com.soldevik.guestapp.core.notifications.register.arch.remote

import com.squareup.moshi.JsonClass

/**
 * Request body of the token registration, e.g. {"token":"abc"}.
 */
@JsonClass(generateAdapter = true)
data class RegisterNotificationApiParams(
    val token: String
)
