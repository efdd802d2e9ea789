/*
 * Builds a CleaningPriceResponse with a zero amount and the type "type", unless the caller
 * overrides them.
 */
package com.soldevik.support.cleaning.arch.remote

import java.math.BigDecimal

public fun createCleaningPriceResponse(
  amount: BigDecimal = BigDecimal.ZERO,
  type: String = "type"
): CleaningPriceResponse = CleaningPriceResponse(amount, type)
