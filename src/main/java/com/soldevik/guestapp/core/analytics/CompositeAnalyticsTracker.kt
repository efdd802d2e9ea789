/*
 * Fans every analytics call out to each wrapped tracker, in list order. Events are first enriched
 * with the selected property ID from the cache when one is set, while page views, identify and
 * clear pass through unchanged.
 */
package com.soldevik.guestapp.core.analytics

import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key

class CompositeAnalyticsTracker(
    private val trackers: List<AnalyticsTracker>,
    private val cache: Cache,
) : AnalyticsTracker {

    /**
     * Read from the cache on each access, so the current selection is always used.
     */
    private val selectedPropertyId: String?
        get() = cache.get(Key.SelectedPropertyID, String::class)

    override fun track(event: AnalyticsEvent) {
        trackers.forEach { analyticsTracker ->
            analyticsTracker.enrichAndTrackEvent(event)
        }
    }

    private fun AnalyticsTracker.enrichAndTrackEvent(event: AnalyticsEvent) {
        val propertyId = selectedPropertyId
        // A null or blank ID leaves the event as it is. Otherwise a plain AnalyticsEvent copies
        // the title and adds property_id, replacing any existing key of that name.
        val enrichedEvent = if (propertyId.isNullOrBlank()) {
            event
        } else {
            AnalyticsEvent(
                title = event.title,
                eventMetadata = event.eventMetadata + mapOf(GlobalAnalyticsProperty.PROPERTY_ID to propertyId),
            )
        }
        track(enrichedEvent)
    }

    override fun pageView(pageView: AnalyticsPageView) {
        trackers.forEach { analyticsTracker ->
            analyticsTracker.pageView(pageView)
        }
    }

    override fun identifyUser(id: String) {
        trackers.forEach { analyticsTracker ->
            analyticsTracker.identifyUser(id)
        }
    }

    override fun clear() {
        trackers.forEach { analyticsTracker ->
            analyticsTracker.clear()
        }
    }
}
