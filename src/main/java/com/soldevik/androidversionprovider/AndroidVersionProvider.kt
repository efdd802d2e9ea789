package com.soldevik.androidversionprovider

/**
 * Provides the current Android version code.
 */
interface AndroidVersionProvider {
    /**
     * Implementations return the device API level, as AndroidVersionProviderImpl does.
     */
    fun currentAndroidVersion(): Int
}
