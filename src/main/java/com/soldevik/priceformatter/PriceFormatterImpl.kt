/*
 * Formats a price in the current locale's currency style with the currency matched by code or
 * symbol, falling back to the plain number.
 */
package com.soldevik.priceformatter

import com.soldevik.localeprovider.LocaleProvider

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

class PriceFormatterImpl(private val localeProvider: LocaleProvider) : PriceFormatter {
    override fun format(price: BigDecimal, nameOrSymbol: String): String {
        return try {
            NumberFormat.getCurrencyInstance(localeProvider.currentLocale)
                .run {
                    val currency = getCurrencyFromNameOrSymbol(nameOrSymbol)

                    this.currency = currency
                    // Digits follow the currency: JPY shows 12.34 with no decimals, EUR with two.
                    minimumFractionDigits = currency.defaultFractionDigits
                    maximumFractionDigits = currency.defaultFractionDigits

                    format(price)
                }
        } catch (exception: IllegalArgumentException) {
            // Unmatched currencies land here, giving e.g. 12.34 with no symbol.
            price.toString()
        }
    }

    /**
     * Finds an available currency whose ISO code or symbol equals [nameOrSymbol].
     */
    private fun getCurrencyFromNameOrSymbol(nameOrSymbol: String) =
        Currency.getAvailableCurrencies().find {
            // Shared symbols resolve to whichever currency the set yields first.
            it.currencyCode == nameOrSymbol || it.symbol == nameOrSymbol
        } ?: throw IllegalArgumentException()
}
