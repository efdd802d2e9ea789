/*
 * Answers every get from the compiled build config values: one BgBuildConfig is built when the
 * provider is created, and each lookup passes it and the key to BuildConfigReader.
 */
package com.soldevik.buildconfigprovider

internal class BuildConfigProviderImpl(
    private val buildConfigReader: BuildConfigReader,
) : BuildConfigProvider {
    private val bgBuildConfig: BgBuildConfig = BgBuildConfig.withCompiledValues()

    override fun get(key: BuildConfigStringFieldKey): String = buildConfigReader.read(
        bgBuildConfig = bgBuildConfig,
        key = key,
    )

    override fun get(key: BuildConfigLongFieldKey): Long = buildConfigReader.read(
        bgBuildConfig = bgBuildConfig,
        key = key,
    )

    override fun get(key: BuildConfigBooleanFieldKey): Boolean = buildConfigReader.read(
        bgBuildConfig = bgBuildConfig,
        key = key,
    )
}
