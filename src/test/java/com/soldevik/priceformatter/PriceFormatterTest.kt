/*
 * Checks price and number formatting built from the app's DI modules, under Robolectric locale
 * qualifiers: en-US for the class, overridden to de-DE in one test. priceFormatter accepts a
 * currency code or symbol. detailedMapper combines it with the decimal provider to give the full
 * price and its decimal part.
 */
package com.soldevik.priceformatter

import com.soldevik.guestapp.di.decimalprovider.DecimalProviderModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.numberformatter.NumberFormatterModule
import com.soldevik.guestapp.di.priceformatter.PriceFormatterModule
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class PriceFormatterTest {

    /**
     * The locale comes from the application, so the qualifiers in force for each test decide the
     * formatting.
     */
    private val localeProvider = LocaleProviderModule.provideLocaleProvider(RuntimeEnvironment.getApplication())
    private val priceFormatter = PriceFormatterModule.providePriceFormatter(localeProvider)

    // Built as SelfExtensionModule builds it.
    private val detailedMapper = DetailedFormattedPriceMapperImpl(
        priceFormatter = priceFormatter,
        decimalProvider = DecimalProviderModule.provideDecimalProvider(localeProvider),
    )

    @Test
    fun formatsAPriceInTheUsersLocale() {
        // 1234.5 in EUR gets grouping and two fraction digits: €1,234.50.
        assertEquals("€1,234.50", priceFormatter.format(BigDecimal("1234.5"), "EUR"))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun currencyPlacementAndSeparatorsFollowTheLocale() {
        // German places the symbol after the amount, with a no-break space, and swaps the
        // separators. 12.999 becomes 12,99, not 13,00, so the detailed mapper truncates.
        assertEquals("1.234,50\u00a0€", priceFormatter.format(BigDecimal("1234.5"), "EUR"))
        assertEquals(DetailedFormattedPrice("12,99\u00a0\$", ",99"), detailedMapper.map(BigDecimal("12.999"), "USD"))
    }

    @Test
    fun fractionDigitsFollowTheCurrencyAndSymbolsAreAccepted() {
        // JPY has no fraction digits, so 1234.56 is rounded to 1,235. The plain formatter rounds
        // where the detailed mapper truncates.
        assertEquals("¥1,235", priceFormatter.format(BigDecimal("1234.56"), "JPY"))
        // A symbol in place of a code still gives currency formatting, with two fraction digits.
        assertEquals("€5.00", priceFormatter.format(BigDecimal("5"), "€"))
    }

    @Test
    fun unknownCurrencyGivesTheBareNumber() {
        // An unknown code gives the number with its own scale and no symbol.
        assertEquals("12.50", priceFormatter.format(BigDecimal("12.50"), "ZZZ"))
    }

    @Test
    fun detailedPriceTruncatesToCentsAndSplitsTheDecimals() {
        // 12.999 is cut to $12.99, and the decimal part ".99" keeps its separator.
        assertEquals(DetailedFormattedPrice("\$12.99", ".99"), detailedMapper.map(BigDecimal("12.999"), "USD"))
    }

    @Test
    fun numbersAreGroupedAndRoundedToTheRequestedFractionDigits() {
        // This module is instantiated, unlike the other modules, which are used directly.
        val numberFormatter = NumberFormatterModule().providesNumberFormatter(localeProvider)
        assertEquals("1,234,567", numberFormatter.format(1234567))
        // 3.456 is rounded to two fraction digits, giving 3.46.
        assertEquals("3.46", numberFormatter.format(BigDecimal("3.456")))
        // minimumFractionDigits pads 3.5 to 3.50.
        assertEquals("3.50", numberFormatter.format(BigDecimal("3.5"), minimumFractionDigits = 2))
    }
}
