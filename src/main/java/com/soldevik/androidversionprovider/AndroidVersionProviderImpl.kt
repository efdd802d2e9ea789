package com.soldevik.androidversionprovider

import android.os.Build

/**
 * Implementation to determine the current Android version.
 */
class AndroidVersionProviderImpl : AndroidVersionProvider {
    /**
     * SDK_INT is the API level of the running device, not the app's target SDK.
     */
    override fun currentAndroidVersion() = Build.VERSION.SDK_INT
}
