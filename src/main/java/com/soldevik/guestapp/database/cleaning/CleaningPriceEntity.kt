/*
 * Pairs a decimal cleaning amount with a type string; Moshi serializes it.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CleaningPriceEntity(
    val amount: BigDecimal,
    val type: String
)
