/*
 * Moshi-read assigned user: first name, last name and phone, all required.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignedUserResponse(
    val firstName: String,
    val lastName: String,
    val phone: String
)
