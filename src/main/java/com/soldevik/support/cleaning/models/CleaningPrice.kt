/*
 * Holds a price amount as a BigDecimal together with its pricing type.
 */
package com.soldevik.support.cleaning.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CleaningPrice(
    val amount: BigDecimal,
    val type: PricingType
)
