/*
 * Reads a key as a list of the given class through Cache.loadList, for list-valued CacheFlows.
 */
package com.soldevik.guestapp.core.platform.cache

import kotlin.reflect.KClass

internal class CacheListProvider<T : Any>(
    private val cache: Cache,
    private val kClass: KClass<T>,
) : CacheValueProvider<List<T>?>(cache) {

    override fun getValue(key: Key) = cache.loadList(key, kClass)
}
