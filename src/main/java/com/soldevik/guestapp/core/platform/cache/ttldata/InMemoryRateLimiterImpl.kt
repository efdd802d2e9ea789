/*
 * Records, per param, when touch was last called, and reports a param stale if it was never
 * touched, was purged, or its provider's ttl has passed since that touch.
 */
package com.soldevik.guestapp.core.platform.cache.ttldata

import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider

class InMemoryRateLimiterImpl<T>(
    private val currentMillisProvider: CurrentMillisProvider,
    private val ttlProvider: TTLProvider<T>,
) : RateLimiter<T> {

    private val touchedAtPerParam = mutableMapOf<T, Long>()

    override fun isStale(param: T): Boolean {
        val ttl = ttlProvider.provide(param)
        val touchedAt = touchedAtPerParam[param] ?: return true

        // Strict comparison: with touchedAt 1000 and ttl 200, time 1200 is fresh and 1201 stale.
        return currentMillisProvider.getTimeInMillis() > (touchedAt + ttl)
    }

    override fun touch(param: T) {
        touchedAtPerParam[param] = currentMillisProvider.getTimeInMillis()
    }

    override fun purge(param: T) {
        touchedAtPerParam.remove(param)
    }

    override fun purgeAll() {
        touchedAtPerParam.clear()
    }
}
