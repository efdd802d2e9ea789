/*
 * Declares a keyed store with typed and suspending reads, list and set loading, writes, removal,
 * clearing and change listeners; CacheFlow's providers use the listener pair and the typed reads
 * to follow one key.
 */
package com.soldevik.guestapp.core.platform.cache

import java.io.IOException
import kotlin.reflect.KClass

interface Cache {
    fun registerChangeListener(listener: CacheChangeListener)
    fun unregisterChangeListener(listener: CacheChangeListener)

    fun <T : Any> get(key: Key, defaultValue: T): T

    fun <T : Any> get(key: Key, kClass: KClass<T>): T?

    fun add(key: Key, data: Any)

    fun remove(key: Key)

    suspend fun <T : Any> getSuspendable(key: Key, defaultValue: T): T
    suspend fun <T : Any> getSuspendable(key: Key, kClass: KClass<T>): T?
    fun <T : Any> loadList(key: Key, kClass: KClass<T>): List<T>?

    @Throws(IOException::class)
    fun <T : Any> loadSet(key: Key, kClass: KClass<T>): Set<T>

    fun clear()
}
