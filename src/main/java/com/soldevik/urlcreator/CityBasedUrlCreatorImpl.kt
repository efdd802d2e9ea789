/*
 * Builds city-specific terms and guest agreement URLs. Each call hands three things to the
 * locale-based creator: the website base URL from build config, a contracts/city/page path and
 * fixed query parameters. That creator may put a language segment in front of the path.
 */
package com.soldevik.urlcreator

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey

class CityBasedUrlCreatorImpl(
    private val buildConfigProvider: BuildConfigProvider,
    private val localeBasedUrlCreator: LocaleBasedUrlCreator
) : CityBasedUrlCreator {

    /**
     * Both URLs carry these same two query parameters.
     */
    private val params = mapOf(
        "utm_source" to "bg-mobile-app",
        "guestAppView" to "true"
    )

    override fun createTermsUrl(
        cityCode: String
    ): String {
        return localeBasedUrlCreator.createUrl(
            baseUrl = buildConfigProvider.get(BuildConfigStringFieldKey.WebsiteUrl),
            paths = listOf("contracts", cityCode, "terms"),
            params = params
        )
    }

    override fun createGuestAgreementUrl(
        cityCode: String
    ): String {
        return localeBasedUrlCreator.createUrl(
            baseUrl = buildConfigProvider.get(BuildConfigStringFieldKey.WebsiteUrl),
            paths = listOf("contracts", cityCode, "agreement"),
            params = params
        )
    }
}
