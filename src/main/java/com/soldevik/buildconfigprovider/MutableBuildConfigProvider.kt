package com.soldevik.buildconfigprovider

/**
 * The [MutableBuildConfigProvider] allows for configuration build config values at runtime. You
 * should NOT use this component directly (unless you know what you are doing), as it can be very
 * dangerous.
 *
 * Please note that this class should only be used in `debug` mode of your application; its
 * implementation refuses to be created in a release build.
 */
interface MutableBuildConfigProvider : BuildConfigProvider {
    /**
     * Set [String] build config values.
     *
     * @param key - The [BuildConfigStringFieldKey].
     * @param value - The new String field value.
     */
    operator fun set(
        key: BuildConfigStringFieldKey,
        value: String,
    )

    /**
     * Set [Long] build config values.
     *
     * @param key - The [BuildConfigLongFieldKey].
     * @param value - The new Long field value.
     */
    operator fun set(
        key: BuildConfigLongFieldKey,
        value: Long,
    )

    /**
     * Set [Boolean] build config values.
     *
     * @param key - The [BuildConfigBooleanFieldKey].
     * @param value - The new Boolean field value.
     */
    operator fun set(
        key: BuildConfigBooleanFieldKey,
        value: Boolean,
    )
}
