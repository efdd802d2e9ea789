/*
 * Supplies locales from the Application's resources. currentLocale reads the first configured
 * locale, while languageLocale computes a fallback once and caches it until resetLanguageLocale
 * clears the cache. The fallback check compares one string resource in the device locale with its
 * English version.
 */
package com.soldevik.localeprovider

import android.app.Application
import android.content.res.Configuration
import java.util.Locale

@Suppress("StringLiteralDuplication")
class LocaleProviderImpl(
    private val application: Application
) : LocaleProvider {

    override val currentLocale: Locale
        get() = application.resources.configuration.locales.get(0)

    override val languageLocale: Locale
        get() = _languageLocale ?: kotlin.run {
            val fallbackLocale = when {
                // The translation check comes first, so a Portuguese locale without matching
                // string resources resolves to English rather than pt-BR.
                !currentLocale.hasTranslations() -> Locale.ENGLISH // There are no translations for this language.
                currentLocale.language == portugueseLanguageCode -> brazilianPortugueseLocale // We default to pt-BR for pt language Locales.
                else -> currentLocale
            }
            _languageLocale = fallbackLocale
            fallbackLocale
        }

    override fun resetLanguageLocale() {
        _languageLocale = null
    }

    private var _languageLocale: Locale? = null
    private val portugueseLanguageCode = "pt"
    private val brazilianPortugueseLocale: Locale = Locale.forLanguageTag("pt-BR")

    private fun Locale.hasTranslations(): Boolean {
        val defaultLocale = Locale.ENGLISH

        // English is the default language, so it always has translations.
        if (this.language == defaultLocale.language) return true

        // Copies the configuration so the English lookup leaves the application's own
        // configuration unchanged.
        val configurationInEnglish = Configuration(application.resources.configuration).also {
            it.setLocale(defaultLocale)
        }
        val stringInEnglish = application
            .createConfigurationContext(configurationInEnglish)
            .resources
            .getString(R.string.locale_provider_test_text)
        val stringInDeviceLocale: String = application.getString(R.string.locale_provider_test_text)
        // A language counts as translated only when the test string differs from English, so a
        // translation identical to the English text is read as missing.
        return stringInDeviceLocale != stringInEnglish
    }
}
