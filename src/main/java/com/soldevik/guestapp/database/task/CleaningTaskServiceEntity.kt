/*
 * Holds one cleaning service's type and title, with a generated Moshi adapter.
 */
package com.soldevik.guestapp.database.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningTaskServiceEntity(
    val type: String,
    val title: String
)
