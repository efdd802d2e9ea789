/*
 * Stores values as JSON strings under string keys, either in a Preferences DataStore or in the
 * SharedPreferences passed in as encryptedPreferences. Writes serialize with the Moshi adapter for
 * Any, and reads deserialize to the class asked for, returning the default or null when the key is
 * absent. clear removes a key in a coroutine launched on this class's own scope, so it returns
 * before the removal finishes.
 */
package com.soldevik.navigation.cache

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger
import com.soldevik.serialization.MoshiSerializer
import com.soldevik.serialization.ext.deserialize
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private const val NAVIGATION_CACHE = "navigation_cache"

internal class NavigationCacheImpl(
    private val context: Context,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val encryptedPreferences: SharedPreferences
) : NavigationCache, CoroutineScope {

    private val loggingErrorHandler = CoroutineExceptionHandler { _, throwable ->
        GALegacyLogger.e(throwable)
    }

    /**
     * The delegate creates the DataStore on first access and reuses it for later calls on this
     * instance.
     */
    private val Context.dataStore by preferencesDataStore(name = NAVIGATION_CACHE)

    /**
     * The getter builds a new SupervisorJob on every access, so each launch gets its own parent
     * job, and failures are passed to loggingErrorHandler instead of being rethrown.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + appCoroutineDispatchers.io + loggingErrorHandler

    /**
     * A single editor is created once and shared by putEncrypted and clearEncrypted.
     */
    private val encryptedPreferencesEditor = encryptedPreferences.edit()

    override suspend fun put(key: String, value: Any) {
        context.dataStore.edit { preferences ->
            val json = MoshiSerializer.delegate.adapter(Any::class.java).toJson(value)
            preferences[stringPreferencesKey(key)] = json
        }
    }

    override suspend fun <T : Any> get(key: String, default: T): T {
        // first() reads the current snapshot of the stored preferences and stops collecting.
        val jsonString = context.dataStore.data
            .map { preferences -> preferences[stringPreferencesKey(key)] }
            .first()
        return jsonString?.let {
            // default::class is the runtime class of default, so a default of 0 deserializes the
            // JSON as Int.
            it.deserialize(default::class)
        } ?: default
    }

    override suspend fun <T : Any> get(key: String, type: KClass<T>): T? {
        val jsonString = context.dataStore.data
            .map { preferences -> preferences[stringPreferencesKey(key)] }
            .first()
        return jsonString?.let { it.deserialize(type) }
    }

    override fun clear(key: String) {
        // Runs on the io dispatcher from coroutineContext, and any failure is logged.
        launch {
            context.dataStore.edit { preferences ->
                preferences.remove(stringPreferencesKey(key))
            }
        }
    }

    override suspend fun putEncrypted(key: String, value: Any) {
        val json = MoshiSerializer.delegate.adapter(Any::class.java).toJson(value)
        // commit writes synchronously on the calling thread.
        encryptedPreferencesEditor.putString(key, json).commit()
    }

    override suspend fun <T : Any> getEncrypted(key: String, default: T): T {
        // A missing key yields null here, so the default is returned.
        val jsonString = encryptedPreferences.getString(key, null)
        return jsonString?.let { it.deserialize(default::class) } ?: default
    }

    override suspend fun <T : Any> getEncrypted(key: String, type: KClass<T>): T? {
        val jsonString = encryptedPreferences.getString(key, null)
        return jsonString?.let { it.deserialize(type) }
    }

    override fun clearEncrypted(key: String) {
        encryptedPreferencesEditor.remove(key).commit()
    }
}
