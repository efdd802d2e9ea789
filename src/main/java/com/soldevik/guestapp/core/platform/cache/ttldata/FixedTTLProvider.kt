/*
 * Returns the same ttl for every param, ignoring the param value.
 */
package com.soldevik.guestapp.core.platform.cache.ttldata

class FixedTTLProvider<T>(private val ttl: Long) : TTLProvider<T> {

    override fun provide(param: T) = ttl
}
