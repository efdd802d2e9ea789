/*
 * Wraps another UrlCreator and adds a language path segment, chosen from the current locale, at
 * the front of the paths before delegating. The base URL and params are passed on unchanged.
 */
package com.soldevik.urlcreator

import com.soldevik.localeprovider.LocaleProvider
import java.util.Locale

class LocaleBasedUrlCreatorImpl(
    val localeProvider: LocaleProvider,
    val urlCreator: UrlCreator
) : LocaleBasedUrlCreator {

    override fun createUrl(
        baseUrl: String,
        paths: List<String>,
        params: Map<String, String>
    ): String = urlCreator.createUrl(
        baseUrl = baseUrl,
        paths = localeProvider.currentLocale.let { locale ->
            when {
                locale.isJapanese() -> listOf(JAPANESE_PATH) + paths
                locale.isBrazilianPortuguese() -> listOf(BRAZILIAN_PORTUGUESE_PATH) + paths
                locale.isSpanish() -> listOf(SPANISH_PATH) + paths
                locale.isFrench() -> listOf(FRENCH_PATH) + paths
                locale.isTurkish() -> listOf(TURKISH_PATH) + paths
                else -> paths
            }
        },
        params = params
    )

    private fun Locale.isJapanese() = language.equals("ja", ignoreCase = true)

    /**
     * Both language and country must match, so only Brazilian Portuguese gets this prefix; the
     * comparisons ignore case.
     */
    private fun Locale.isBrazilianPortuguese() = language.equals(
        "pt",
        ignoreCase = true
    ) && country.equals("BR", ignoreCase = true)

    private fun Locale.isSpanish() = language.equals("es", ignoreCase = true)

    private fun Locale.isFrench() = language.equals("fr", ignoreCase = true)

    private fun Locale.isTurkish() = language.equals("tr", ignoreCase = true)

    companion object {

        const val JAPANESE_PATH = "ja"

        const val BRAZILIAN_PORTUGUESE_PATH = "pt-br"

        const val SPANISH_PATH = "es"

        const val FRENCH_PATH = "fr"

        const val TURKISH_PATH = "tr"
    }
}
