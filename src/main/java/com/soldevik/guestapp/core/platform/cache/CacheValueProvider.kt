package com.soldevik.guestapp.core.platform.cache

/**
 * Listener calls go straight to the cache, so listeners hear changes to every key.
 */
internal abstract class CacheValueProvider<T>(private val cache: Cache) {

    /**
     * Register a callback to be invoked when this value changes.
     */
    fun registerChangeListener(listener: CacheChangeListener) {
        cache.registerChangeListener(listener)
    }

    /**
     * Unregister a callback that was registered using [registerChangeListener].
     */
    fun unregisterChangeListener(listener: CacheChangeListener) {
        cache.unregisterChangeListener(listener)
    }

    abstract fun getValue(key: Key): T
}
