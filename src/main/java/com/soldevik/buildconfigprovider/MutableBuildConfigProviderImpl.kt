/*
 * Keeps a debug-only, changeable copy of the build config in EncryptedCache under
 * Key.OverridedBuildConfig. Each get loads that copy and reads the field through
 * BuildConfigReader. Each set loads it, lets BuildConfigWriter change the field on that object,
 * and stores it back. This class holds no config between calls.
 */
package com.soldevik.buildconfigprovider

import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key

internal class MutableBuildConfigProviderImpl(
    private val cache: EncryptedCache,
    private val buildConfigReader: BuildConfigReader,
    private val buildConfigWriter: BuildConfigWriter,
) : MutableBuildConfigProvider {

    init {
        // Creation throws IllegalStateException unless BuildConfig.DEBUG is true, so a release
        // build cannot obtain this provider.
        check(BuildConfig.DEBUG) { "Cannot use MutableBuildConfigProvider in release mode" }
    }

    /**
     * Every call fetches the config from the cache again and stores it back with the new value.
     * The `!!` throws if nothing is stored under Key.OverridedBuildConfig, so that entry must
     * exist first.
     */
    override fun set(
        key: BuildConfigStringFieldKey,
        value: String,
    ) = update { buildConfigWriter.write(it, key, value) }

    override fun set(
        key: BuildConfigLongFieldKey,
        value: Long,
    ) = update { buildConfigWriter.write(it, key, value) }

    override fun set(
        key: BuildConfigBooleanFieldKey,
        value: Boolean,
    ) = update { buildConfigWriter.write(it, key, value) }

    /**
     * The get overloads never fall back to the compiled values: if the cache holds no entry, the
     * !! throws NullPointerException.
     */
    override fun get(key: BuildConfigStringFieldKey): String = buildConfigReader.read(cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!, key)
    override fun get(key: BuildConfigLongFieldKey): Long = buildConfigReader.read(cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!, key)
    override fun get(key: BuildConfigBooleanFieldKey): Boolean = buildConfigReader.read(cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!, key)

    /**
     * Read, change, write back: the object fetched here is the one handed to write and then
     * re-added, so whatever write does to it is what gets stored.
     */
    private fun update(write: (BgBuildConfig) -> Unit) {
        val bgBuildConfig = cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!
        write(bgBuildConfig)
        // This add is what persists the change under the same key the gets read from.
        cache.add(Key.OverridedBuildConfig, bgBuildConfig)
    }
}
