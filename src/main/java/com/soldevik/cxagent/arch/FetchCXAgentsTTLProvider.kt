/*
 * Supplies a fixed time-to-live of 30 minutes (1,800,000 ms), whatever the Unit key.
 */
package com.soldevik.cxagent.arch

import com.soldevik.guestapp.core.platform.cache.ttldata.TTLProvider
import java.util.concurrent.TimeUnit

class FetchCXAgentsTTLProvider: TTLProvider<Unit> {

    private val ttl = TimeUnit.MINUTES.toMillis(30)

    override fun provide(param: Unit): Long = ttl
}
