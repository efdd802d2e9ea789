package com.soldevik.guestapp.core.platform.cache

/**
 * A listener for observing changes to cache values
 */
fun interface CacheChangeListener {
    /**
     * Called once the value in cache is added, removed or changed.
     */
    fun onCacheChange(key: Key)
}
