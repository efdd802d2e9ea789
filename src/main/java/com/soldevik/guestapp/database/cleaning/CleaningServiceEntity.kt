/*
 * Describes a purchasable cleaning service with its display title and nested price.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningServiceEntity(
    val type: String,
    val rawType: String,
    val title: String,
    val price: CleaningPriceEntity
)
