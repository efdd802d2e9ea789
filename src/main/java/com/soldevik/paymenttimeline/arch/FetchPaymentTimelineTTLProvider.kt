/*
 * Gives every key the same fixed lifetime, ignoring the parameter.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.guestapp.core.platform.cache.ttldata.TTLProvider
import java.util.concurrent.TimeUnit

class FetchPaymentTimelineTTLProvider : TTLProvider<String> {

    /**
     * Two minutes, which is 120,000 milliseconds.
     */
    private val ttl = TimeUnit.MINUTES.toMillis(2)

    override fun provide(param: String): Long {
        return ttl
    }
}
