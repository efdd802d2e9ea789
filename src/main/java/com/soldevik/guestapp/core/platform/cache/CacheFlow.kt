/*
 * Mirrors one key's cache value in a StateFlow, using a default when the provider yields null, and
 * refreshes it on matching change notifications until closed.
 */
package com.soldevik.guestapp.core.platform.cache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.Closeable

internal class CacheFlow<T : Any>(
    private val cache: CacheValueProvider<T?>,
    val key: Key,
    private val defValue: T?,
) : CacheChangeListener, Closeable {

    private val _state: MutableStateFlow<T?> = MutableStateFlow(computeValue())

    internal val state: StateFlow<T?>
        get() = _state

    init {
        cache.registerChangeListener(this)
    }

    override fun onCacheChange(key: Key) {
        // Listeners hear changes to every key, so changes to other keys are ignored.
        if (key != this.key) return
        _state.value = computeValue()
    }

    /**
     * A missing key with a null defValue gives null state.
     */
    private fun computeValue(): T? = cache.getValue(this.key) ?: defValue

    /**
     * Releases cache change observing. After this is closed, value won't be updated
     */
    override fun close() {
        cache.unregisterChangeListener(this)
    }
}
