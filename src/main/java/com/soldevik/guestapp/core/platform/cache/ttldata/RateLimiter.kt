/*
 * Contract for per-param freshness: touch marks a param, isStale checks it, purge forgets it.
 */
package com.soldevik.guestapp.core.platform.cache.ttldata

interface RateLimiter<T> {

    fun isStale(param: T): Boolean

    fun touch(param: T)

    fun purge(param: T)

    fun purgeAll()
}
