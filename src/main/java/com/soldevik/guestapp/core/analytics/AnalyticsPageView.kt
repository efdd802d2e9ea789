package com.soldevik.guestapp.core.analytics

/**
 * Represents a page view
 * @param screenTitle title of the page
 */
data class AnalyticsPageView(
    val screenTitle: String,
)
