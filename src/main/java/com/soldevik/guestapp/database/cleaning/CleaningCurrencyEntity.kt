/*
 * Currency symbol and code; @JsonClass makes Moshi use CleaningCurrencyEntityJsonAdapter.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningCurrencyEntity(
        val symbol: String,
        val code: String,
)
