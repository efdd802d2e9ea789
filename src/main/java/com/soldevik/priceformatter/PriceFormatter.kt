/*
 * Formats a price amount for a currency given by code or symbol.
 */
package com.soldevik.priceformatter

import java.math.BigDecimal

interface PriceFormatter {

    fun format(
        price: BigDecimal,
        nameOrSymbol: String
    ): String
}
