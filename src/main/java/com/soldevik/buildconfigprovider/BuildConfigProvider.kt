package com.soldevik.buildconfigprovider

/**
 * This interface exists so that developers can customize the build config values provided
 * at runtime.
 *
 * The default implementation of the interface ([BuildConfigProviderImpl]) is simply an impl that
 * reads directly from the compiled values of the build config, however the user could provide
 * an override of this interface like the [MutableBuildConfigProvider] for instance.
 *
 * The Application's build config values are accessible through this service,
 * using the compile-time class [BgBuildConfig].
 */
interface BuildConfigProvider {
    /**
     * Method for providing [String] build config values.
     *
     * @param key - The [BuildConfigStringFieldKey].
     *
     * @return The build config field string value.
     */
    operator fun get(key: BuildConfigStringFieldKey): String

    /**
     * Method for providing [Long] build config values.
     *
     * @param key - The [BuildConfigLongFieldKey].
     *
     * @return The build config field long value.
     */
    operator fun get(key: BuildConfigLongFieldKey): Long

    /**
     * Method for providing [Boolean] build config values.
     *
     * @param key - The [BuildConfigBooleanFieldKey].
     *
     * @return The build config field boolean value.
     */
    operator fun get(key: BuildConfigBooleanFieldKey): Boolean
}
