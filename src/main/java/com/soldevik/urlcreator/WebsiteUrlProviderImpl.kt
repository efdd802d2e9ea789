/*
 * Builds each website link from the same base URL read from build config, a fixed path list and a
 * set of query parameters, and hands them to localeBasedUrlCreator for the final string. Every
 * link carries baseParams. Most links also add a utm_medium, and the partnerships link adds a
 * campaign as well.
 */
package com.soldevik.urlcreator

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey

class WebsiteUrlProviderImpl(
    private val buildConfigProvider: BuildConfigProvider,
    private val localeBasedUrlCreator: LocaleBasedUrlCreator,
) : WebsiteUrlProvider {

    /**
     * Added on the right of every map plus, so if a key ever appears in both maps, these values
     * win.
     */
    private val baseParams = mapOf(
        "utm_source" to "bg-mobile-app",
        "guestAppView" to "true",
    )

    /**
     * An empty path list keeps this link at the base URL itself, with only query parameters added.
     */
    override fun browseApartmentsUrl() = localeBasedUrlCreator.createUrl(
        baseUrl = buildConfigProvider.get(BuildConfigStringFieldKey.WebsiteUrl),
        paths = emptyList(),
        params = mapOf(
            "utm_medium" to "referral",
        ) + baseParams,
    )

    override fun termsAndConditionsUrl() = localeBasedUrlCreator.createUrl(
        baseUrl = buildConfigProvider.get(BuildConfigStringFieldKey.WebsiteUrl),
        paths = listOf("terms"),
        params = mapOf(
            "utm_medium" to "referral",
        ) + baseParams,
    )

    override fun privacyPolicyUrl() = localeBasedUrlCreator.createUrl(
        baseUrl = buildConfigProvider.get(BuildConfigStringFieldKey.WebsiteUrl),
        paths = listOf("privacy"),
        params = mapOf(
            "utm_medium" to "referral",
        ) + baseParams,
    )

    override fun aboutUrl() = localeBasedUrlCreator.createUrl(
        baseUrl = buildConfigProvider.get(BuildConfigStringFieldKey.WebsiteUrl),
        paths = listOf("about"),
        params = mapOf(
            "utm_medium" to "referral",
        ) + baseParams,
    )

    override fun partnershipsUrl() = localeBasedUrlCreator.createUrl(
        baseUrl = buildConfigProvider.get(BuildConfigStringFieldKey.WebsiteUrl),
        paths = listOf("partnerships"),
        params = mapOf(
            "utm_medium" to "partnership-component",
            "utm_campaign" to "today-page",
        ) + baseParams,
    )

    /**
     * The property id goes into a query parameter rather than a path segment, and this link sets
     * no utm_medium.
     */
    override fun paymentsFaqUrl(propertyId: String) = localeBasedUrlCreator.createUrl(
        baseUrl = buildConfigProvider.get(BuildConfigStringFieldKey.WebsiteUrl),
        paths = listOf("payments", "faq"),
        params = mapOf(
            "propertyId" to propertyId,
        ) + baseParams,
    )
}
