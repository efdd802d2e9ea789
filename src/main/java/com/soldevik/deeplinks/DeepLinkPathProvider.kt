package com.soldevik.deeplinks

/**
 * All DeepLink paths which should be handled by the app.
 */
interface DeepLinkPathProvider {
    val allDeepLinks: Set<String>
    // Deep links that do not require booking ID
    val pathsWithoutBookingId: Set<String>
    val signInScheme: String
    val launchAppPath: String
    val moveInPath: String
    val moveInFeedbackPath: String
    val overallFeedbackPath: String
    val moveInVideosPath: String
    val landingPath: String
    val amenitiesPath: String
    val propertyDetailsPath: String
    val supportPath: String
    val inboxPath: String
    val npsPath: String
    val cleaningPromoPath: String
}
