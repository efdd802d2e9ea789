/*
 * Reads a key as a single value of the given class through the typed Cache.get.
 */
package com.soldevik.guestapp.core.platform.cache

import kotlin.reflect.KClass

internal class CachePlainObjectProvider<T : Any>(
    private val cache: Cache,
    private val kClass: KClass<T>,
) : CacheValueProvider<T?>(cache) {

    override fun getValue(key: Key) = cache.get(key, kClass)
}
