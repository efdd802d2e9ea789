/*
 * Serves every deep-link path and the sign-in scheme by reading string fields from
 * BuildConfigProvider, with nothing cached, so each getter calls the provider again. The two
 * aggregate sets are rebuilt from the single-value getters on every access.
 */
package com.soldevik.deeplinks

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey

internal class DeepLinkPathProviderImpl(
    private val buildConfigProvider: BuildConfigProvider,
) : DeepLinkPathProvider {

    /**
     * Holds all 13 values, including the sign-in scheme; equal values collapse in the set, so its
     * size can be below 13.
     */
    override val allDeepLinks: Set<String>
        get() = setOf(
            signInScheme,
            launchAppPath,
            moveInPath,
            moveInFeedbackPath,
            overallFeedbackPath,
            moveInVideosPath,
            landingPath,
            amenitiesPath,
            propertyDetailsPath,
            supportPath,
            inboxPath,
            npsPath,
            cleaningPromoPath,
        )

    /**
     * Only the launch-app and cleaning-promo paths count as not needing a booking ID; both also
     * appear in allDeepLinks.
     */
    override val pathsWithoutBookingId: Set<String>
        get() = setOf(
            launchAppPath,
            cleaningPromoPath,
        )

    /**
     * This is a scheme, not a path, though it is listed among the deep links.
     */
    override val signInScheme: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.GuestAppSignInDeepLinkScheme)

    /**
     * Each remaining property maps one-to-one to the BuildConfigStringFieldKey with the matching
     * name.
     */
    override val launchAppPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.LaunchAppPath)

    override val moveInPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.MoveInPath)

    override val moveInFeedbackPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.MoveInFeedbackPath)

    override val overallFeedbackPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.OverallFeedbackPath)

    override val moveInVideosPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.MoveInVideosPath)

    override val landingPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.LandingPath)

    override val amenitiesPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.AmenitiesPath)

    override val propertyDetailsPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.PropertyDetailsPath)

    override val supportPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.SupportPath)

    override val inboxPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.InboxPath)

    override val npsPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.NpsPath)

    override val cleaningPromoPath: String
        get() = buildConfigProvider.get(BuildConfigStringFieldKey.CleaningPromoPath)
}
