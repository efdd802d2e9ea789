/*
 * Creates a CleaningPrice in which each field can be overridden, defaulting to a zero amount and
 * the PRICED type.
 */
package com.soldevik.support.cleaning.models

import java.math.BigDecimal

fun createCleaningPrice(
    amount: BigDecimal = BigDecimal.ZERO,
    type: PricingType = PricingType.PRICED
) = CleaningPrice(amount = amount, type = type)
