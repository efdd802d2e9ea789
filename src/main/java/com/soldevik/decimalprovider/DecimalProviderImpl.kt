/*
 * Reads the decimal separator from DecimalFormatSymbols for LocaleProvider's current locale,
 * looking the locale up again on every access.
 */
package com.soldevik.decimalprovider

import com.soldevik.localeprovider.LocaleProvider
import java.text.DecimalFormatSymbols

internal class DecimalProviderImpl(private val localeProvider: LocaleProvider) : DecimalProvider {

    override val decimal: Char
        get() = DecimalFormatSymbols.getInstance(localeProvider.currentLocale).decimalSeparator
}
