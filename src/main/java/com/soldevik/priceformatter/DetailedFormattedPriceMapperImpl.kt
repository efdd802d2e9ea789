/*
 * Truncates the amount to two decimals, formats it, and pulls out the separator-plus-digits run.
 */
package com.soldevik.priceformatter

import com.soldevik.decimalprovider.DecimalProvider

import java.math.BigDecimal
import java.math.RoundingMode

class DetailedFormattedPriceMapperImpl(
    private val priceFormatter: PriceFormatter,
    private val decimalProvider: DecimalProvider
) : DetailedFormattedPriceMapper {

    /**
     * Rebuilt on each access from the current separator, escaped, then one or more numeric
     * characters.
     */
    private val decimalsPartRegex get() = "\\${decimalProvider.decimal}[\\p{N}]+".toRegex()

    override fun map(
        amount: BigDecimal,
        currency: String
    ): DetailedFormattedPrice {
        // With separator '.', 12.349 truncates to 12.34, and $12.34 yields decimals part .34; no
        // match gives an empty decimals part.
        return amount
            .setScale(2, RoundingMode.DOWN)
            .let { priceFormatter.format(it, currency) }
            .let { amount ->
                DetailedFormattedPrice(
                    price = amount,
                    decimalsPart = decimalsPartRegex.find(amount)?.value.orEmpty()
                )
            }
    }
}
