/*
 * Stores cache entries in SharedPreferences as JSON strings keyed by Key.asString, and serves the
 * Cache, EncryptedCache and PersistedCache interfaces from one instance. Writes serialize with
 * Moshi and commit synchronously through a single editor. Reads fetch the string and deserialize
 * it into the class the caller names, falling back to a default or to null. One SharedPreferences
 * callback, registered at construction, turns changed preference names back into keys and passes
 * them to every registered CacheChangeListener.
 */
package com.soldevik.cache

import android.content.SharedPreferences
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.CacheChangeListener
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.platform.cache.Key.Companion.seal
import com.soldevik.guestapp.core.platform.cache.persisted.PersistedCache
import com.soldevik.serialization.MoshiSerializer
import com.soldevik.serialization.ext.deserialize
import com.soldevik.serialization.ext.listDeserialize
import com.soldevik.serialization.ext.setDeserialize
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

class PreferencesCacheImp(
    private val preferences: SharedPreferences
) : Cache, EncryptedCache, PersistedCache {

    private val editor = preferences.edit()

    /**
     * Kept in a field because SharedPreferences does not hold registered listeners strongly. Names
     * that are null or that make seal throw are dropped, so only names that map back to a Key
     * reach listeners.
     */
    private val preferencesChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedField ->
        changedField?.let {
            runCatching { changedField.seal() }.getOrNull()?.let { fieldKey ->
                cacheChangeListeners.forEach { it.onCacheChange(fieldKey) }
            }
        }
    }
    private val cacheChangeListeners = CopyOnWriteArrayList<CacheChangeListener>(emptyList())

    /**
     * Runs after both fields are initialised, so the callback never reads an unset listener list.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(preferencesChangeListener)
    }

    override fun add(key: Key, data: Any) {
        val identifier = key.asString
        // Serializes through Moshi's adapter for Any, so the value's runtime type decides the
        // JSON, which is then stored as a plain string.
        val dataSerialized = MoshiSerializer.delegate.adapter(Any::class.java).toJson(data)

        editor.putString(identifier, dataSerialized).commit()
    }

    override fun registerChangeListener(listener: CacheChangeListener) {
        cacheChangeListeners += listener
    }

    override fun unregisterChangeListener(listener: CacheChangeListener) {
        cacheChangeListeners -= listener
    }

    /**
     * The target type comes from the runtime class of defaultValue, e.g. passing 0 reads an Int. A
     * missing entry and a null deserialization both yield defaultValue.
     */
    override fun <T : Any> get(key: Key, defaultValue: T): T =
        preferences.getString(key.asString, null)?.let { value ->
            value.deserialize(defaultValue::class) ?: return@let defaultValue
        } ?: defaultValue

    override fun <T : Any> get(key: Key, kClass: KClass<T>): T? =
        preferences.getString(key.asString, null)?.let { value ->
            value.deserialize(kClass)
        }

    override suspend fun <T : Any> getSuspendable(key: Key, defaultValue: T): T =
        preferences.getString(key.asString, null)?.let { value ->
            value.deserialize(defaultValue::class) ?: return@let defaultValue
        } ?: defaultValue

    override suspend fun <T : Any> getSuspendable(key: Key, kClass: KClass<T>): T? =
        preferences.getString(key.asString, null)?.let { value ->
            value.deserialize(kClass)
        }

    /**
     * Returns null when nothing is stored or the string does not deserialize; null elements are
     * dropped, so a stored [1,null,2] gives [1,2].
     */
    override fun <T : Any> loadList(key: Key, kClass: KClass<T>): List<T>? =
        preferences.getString(key.asString, null)?.let { value ->
            value.listDeserialize(kClass)?.filterNotNull()
        }

    /**
     * @return last wrote [Set] of [T] or an empty set if nothing is saved.
     */
    @Throws(IOException::class)
    override fun <T : Any> loadSet(key: Key, kClass: KClass<T>): Set<T> {
        // Duplicate elements in the stored array collapse through toSet, so [1,1,2] loads as
        // {1,2}.
        return preferences.getString(key.asString, null)?.let { value ->
            value.setDeserialize(kClass)?.filterNotNull()?.toSet()
        } ?: emptySet()
    }


    override fun remove(key: Key) {
        editor.remove(key.asString).commit()
    }

    override fun clear() {
        // Clears every entry in this preferences store, not only entries written through Key.
        editor.clear().commit()
    }
}
