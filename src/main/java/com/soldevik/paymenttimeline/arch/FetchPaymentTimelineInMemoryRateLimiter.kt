/*
 * Wraps a string-keyed RateLimiter as a distinct type, delegating every interface call to it.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.guestapp.core.platform.cache.ttldata.RateLimiter

class FetchPaymentTimelineInMemoryRateLimiter(
    private val rateLimiter: RateLimiter<String>
) : RateLimiter<String> by rateLimiter
