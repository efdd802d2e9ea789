// Stand-in for the Datadog Android SDK (v1), which no registry here serves: initialisation and user info. Nothing is
// collected or sent; the logger writes to Android's log only.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    @JvmStatic
    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent,
    ) = Unit

    @JvmStatic
    fun setUserInfo(id: String? = null) = Unit

    @JvmStatic
    fun clearAllData() = Unit
}
