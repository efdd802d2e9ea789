/*
 * Wraps a value that reads as null once the clock passes createdAt plus ttl; with createdAt 1000
 * and ttl 500 it is still returned at 1500 and null at 1501.
 */
package com.soldevik.guestapp.core.platform.cache.ttldata

import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider

class DataWithTTL<T>(
    private val data: T,
    private val currentMillisProvider: CurrentMillisProvider,
    private val createdAt: Long = currentMillisProvider.getTimeInMillis(),
    private val ttl: Long,
) {
    val isExpired: Boolean
        get() = currentMillisProvider.getTimeInMillis() > (createdAt + ttl)

    val value: T?
        get() = if (isExpired) null else data
}
