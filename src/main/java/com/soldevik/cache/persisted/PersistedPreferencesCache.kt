/*
 * Presents PreferencesCacheImp as a PersistedCache by forwarding each member call, with its
 * arguments, to that single instance and returning what it returns. Nothing is kept here besides
 * the wrapped instance, so persistence, JSON conversion and change notification follow its rules.
 * Entries written through this class are visible through any other wrapper of the same instance,
 * and clear empties that whole preferences store.
 */
package com.soldevik.cache.persisted

import com.soldevik.cache.PreferencesCacheImp
import com.soldevik.guestapp.core.platform.cache.CacheChangeListener
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.platform.cache.persisted.PersistedCache
import java.io.IOException
import kotlin.reflect.KClass

class PersistedPreferencesCache(
    private val preferencesCacheImp: PreferencesCacheImp
) : PersistedCache {

    override fun add(key: Key, data: Any) = preferencesCacheImp.add(key, data)

    override fun clear() = preferencesCacheImp.clear()

    override fun <T : Any> get(key: Key, defaultValue: T): T =
        preferencesCacheImp.get(key, defaultValue)

    override fun <T : Any> get(key: Key, kClass: KClass<T>): T? =
        preferencesCacheImp.get(key, kClass)

    override suspend fun <T : Any> getSuspendable(key: Key, defaultValue: T): T =
        preferencesCacheImp.getSuspendable(key, defaultValue)

    override suspend fun <T : Any> getSuspendable(key: Key, kClass: KClass<T>): T? =
        preferencesCacheImp.getSuspendable(key, kClass)

    override fun <T : Any> loadList(key: Key, kClass: KClass<T>): List<T>? =
        preferencesCacheImp.loadList(key, kClass)

    /**
     * loadSet returns an empty set rather than null when the key holds nothing, unlike loadList.
     */
    @Throws(IOException::class)
    override fun <T : Any> loadSet(key: Key, kClass: KClass<T>): Set<T> =
        preferencesCacheImp.loadSet(key, kClass)

    override fun registerChangeListener(listener: CacheChangeListener) =
        preferencesCacheImp.registerChangeListener(listener)

    override fun remove(key: Key) = preferencesCacheImp.remove(key)

    override fun unregisterChangeListener(listener: CacheChangeListener) =
        preferencesCacheImp.unregisterChangeListener(listener)
}
