/*
 * Turns an amount and a currency into a DetailedFormattedPrice.
 */
package com.soldevik.priceformatter

import java.math.BigDecimal

interface DetailedFormattedPriceMapper {

    fun map(
        amount: BigDecimal,
        currency: String
    ): DetailedFormattedPrice
}
