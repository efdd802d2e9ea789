/*
 * Formats numbers for whatever locale LocaleProvider reports at the time of each call. On API 30
 * (R) and later it uses ICU's number formatter; below that it uses java.text.NumberFormat. Each
 * public format checks the SDK level and hands its arguments to a private modern or legacy
 * overload of the same shape. A new formatter is built on every call, so a locale change shows up
 * on the next call with no cached state.
 */
package com.soldevik.numberformatter

import android.icu.number.Precision
import android.os.Build
import com.soldevik.localeprovider.LocaleProvider
import java.math.BigDecimal
import java.text.NumberFormat

class NumberFormatterImpl(
    private val localeProvider: LocaleProvider,
) : NumberFormatter {
    override fun format(number: Int): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        modernFormat(number)
    } else {
        legacyFormat(number)
    }

    /**
     * Precision.integer() drops every fraction digit, which matches the zero minimum and maximum
     * fraction digits that legacyFormat sets.
     */
    private fun modernFormat(number: Int): String =
        android.icu.number.NumberFormatter
            .withLocale(localeProvider.currentLocale)
            .precision(Precision.integer())
            .format(number)
            .toString()

    private fun legacyFormat(number: Int): String =
        try {
            NumberFormat
                .getNumberInstance(localeProvider.currentLocale)
                .apply {
                    // With both bounds at zero the output is a whole number with locale grouping,
                    // for example 1234 becomes 1,234 in US English.
                    minimumFractionDigits = 0
                    maximumFractionDigits = 0
                }.format(number)
        } catch (exception: IllegalArgumentException) {
            // If the formatter throws IllegalArgumentException, the method falls back to the bare
            // digits, with no grouping or locale digits.
            number.toString()
        }

    override fun format(
        number: BigDecimal,
        minimumFractionDigits: Int,
        maximumFractionDigits: Int
    ): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        modernFormat(
            number,
            minimumFractionDigits,
            maximumFractionDigits
        )
    } else {
        legacyFormat(
            number,
            minimumFractionDigits,
            maximumFractionDigits
        )
    }

    /**
     * minMaxFraction pads to the minimum and rounds past the maximum, so with the defaults 0 and
     * 2, 3.14159 gives 3.14 and 2 gives 2.
     */
    private fun modernFormat(
        number: BigDecimal,
        minimumFractionDigits: Int,
        maximumFractionDigits: Int
    ): String =
        android.icu.number.NumberFormatter
            .withLocale(localeProvider.currentLocale)
            .precision(Precision.minMaxFraction(minimumFractionDigits, maximumFractionDigits))
            .format(number)
            .toString()

    /**
     * Unlike the Int legacy path, this one catches no exception, so any formatter error reaches
     * the caller.
     */
    private fun legacyFormat(
        number: BigDecimal,
        minimumFractionDigits: Int,
        maximumFractionDigits: Int
    ): String =
        NumberFormat
            .getNumberInstance(localeProvider.currentLocale)
            .apply {
                // The this. qualifier is needed because the parameters shadow the NumberFormat
                // properties of the same name inside apply.
                this.minimumFractionDigits = minimumFractionDigits
                this.maximumFractionDigits = maximumFractionDigits
            }.format(number)
}
