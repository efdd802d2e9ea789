/*
 * Request body of an NPS answer: an integer score and optional comments.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NPSApiParams(
    val score: Int,
    val comments: String?,
)
