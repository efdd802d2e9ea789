package com.soldevik.localeprovider

import java.util.Locale

interface LocaleProvider {

    /**
     * The locale configured in the user's language settings.
     *
     * Use this value when formatting (dates, numbers, measures, etc.).
     * It may be a locale the app has no translations for;
     * use the ``languageLocale`` property for string resources.
     */
    val currentLocale: Locale

    /**
     * The most appropriate *language* locale for string resources.
     * This is the "safe" locale to use when loading app resources.
     *
     *     languageLocale: If the current *language* is not available, falls back to English.
     *                     If Portuguese, always returns ``pt-BR``. Otherwise, returns the
     *                     user's current locale.
     */
    val languageLocale: Locale

    /**
     * In LocaleProviderImpl this clears the cached languageLocale, so the next read recomputes it
     * from the current locale.
     */
    fun resetLanguageLocale()
}
