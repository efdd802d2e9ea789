package com.soldevik.guestapp.core.analytics

/**
 * Represents analytics property that should be applied globally.
 */
object GlobalAnalyticsProperty {
    /**
     * Metadata key that CompositeAnalyticsTracker adds to every event while a property is
     * selected.
     */
    const val PROPERTY_ID = "property_id"
}
