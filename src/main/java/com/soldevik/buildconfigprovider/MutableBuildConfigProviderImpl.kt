package com.soldevik.buildconfigprovider

import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key

internal class MutableBuildConfigProviderImpl(
    private val cache: EncryptedCache,
    private val buildConfigReader: BuildConfigReader,
    private val buildConfigWriter: BuildConfigWriter,
) : MutableBuildConfigProvider {

    /**
     * Construction throws IllegalStateException unless this module's BuildConfig.DEBUG is true.
     */
    init {
        check(BuildConfig.DEBUG) { "Cannot use MutableBuildConfigProvider in release mode" }
    }

    /**
     * Every call fetches the config from the cache again. The `!!` throws if nothing is stored
     * under Key.OverridedBuildConfig, so that entry must exist first.
     */
    override fun set(
        key: BuildConfigStringFieldKey,
        value: String,
    ) = buildConfigWriter.write(cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!, key, value)

    override fun set(
        key: BuildConfigLongFieldKey,
        value: Long,
    ) = buildConfigWriter.write(cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!, key, value)

    override fun set(
        key: BuildConfigBooleanFieldKey,
        value: Boolean,
    ) = buildConfigWriter.write(cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!, key, value)

    /**
     * Reads have the same precondition as set: a missing cache entry makes get throw.
     */
    override fun get(key: BuildConfigStringFieldKey): String = buildConfigReader.read(cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!, key)
    override fun get(key: BuildConfigLongFieldKey): Long = buildConfigReader.read(cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!, key)
    override fun get(key: BuildConfigBooleanFieldKey): Boolean = buildConfigReader.read(cache.get(Key.OverridedBuildConfig, BgBuildConfig::class)!!, key)
}
