/*
 * Gives the agent fetch its own RateLimiter type by forwarding each of the four calls unchanged to
 * the wrapped Unit-keyed limiter.
 */
package com.soldevik.cxagent.arch

import com.soldevik.guestapp.core.platform.cache.ttldata.RateLimiter

class FetchCXAgentsInMemoryRateLimiter(private val rateLimiter: RateLimiter<Unit>) : RateLimiter<Unit> {
    override fun isStale(param: Unit): Boolean = rateLimiter.isStale(param)

    override fun purge(param: Unit) = rateLimiter.purge(param)

    override fun purgeAll() = rateLimiter.purgeAll()

    override fun touch(param: Unit) = rateLimiter.touch(param)
}
