/*
 * Builds a CleaningPriceEntity that defaults to a zero amount and the type "type".
 */
package com.soldevik.guestapp.database.cleaning

import java.math.BigDecimal

fun createCleaningPriceEntity(
    amount: BigDecimal = BigDecimal.ZERO,
    type: String = "type"
) = CleaningPriceEntity(amount, type)
