/*
 * Wraps another Unit-keyed RateLimiter and forwards every call to it unchanged, giving the
 * reservation fetch its own injectable rate-limiter type.
 */
package com.soldevik.reservation.arch

import com.soldevik.guestapp.core.platform.cache.ttldata.RateLimiter
import kotlin.Unit

class FetchReservationsInMemoryRateLimiter(
    private val rateLimiter: RateLimiter<Unit>) : RateLimiter<Unit> {

  override fun isStale(param: Unit) = rateLimiter.isStale(param)

  override fun purge(param: Unit) = rateLimiter.purge(param)

  override fun purgeAll() = rateLimiter.purgeAll()

  override fun touch(param: Unit) = rateLimiter.touch(param)
}
