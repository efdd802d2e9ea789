/*
 * Sets up the Datadog SDK once, in the constructor, with only the logs feature enabled and
 * tracking consent granted. It then builds the shared datadogLogger. Device model and Play
 * Services availability are attached to it at construction. The other methods add or remove
 * attributes on that same logger, so they only affect logs sent after the call. The init block
 * calls Datadog.initialize before building the Logger.
 */
package com.soldevik.logger

import android.app.Application
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import com.soldevik.buildconfigprovider.BuildConfigBooleanFieldKey
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.deviceinfo.DeviceInfoProvider
import com.soldevik.playservices.PlayServicesAvailabilityChecker

/**
 * [DatadogInitializer] implementation using Datadog SDK with Logs enabled (if specified).
 */
@Suppress("LongMethod")
class DatadogInitializerImpl(
    application: Application,
    buildConfigProvider: BuildConfigProvider,
    deviceInfoProvider: DeviceInfoProvider,
    playServicesAvailabilityChecker: PlayServicesAvailabilityChecker
) : DatadogInitializer {

    /**
     * Assigned once in init; the methods below change its attributes but never replace it.
     */
    override val datadogLogger: com.datadog.android.log.Logger

    init {
        // Only logs are on; these four flags go to the Builder by position, in this order.
        val logsFeatureIsEnabled = true
        val tracesFeatureIsEnabled = false
        val crashReportsFeatureIsEnabled = false
        val rumFeatureIsEnabled = false

        val configuration = Configuration
            .Builder(
                logsFeatureIsEnabled,
                tracesFeatureIsEnabled,
                crashReportsFeatureIsEnabled,
                rumFeatureIsEnabled
            )
            .build()

        // The environment name comes from build config, and no RUM application id is given, in
        // line with the RUM flag being off.
        val credentials = Credentials(
            clientToken = DATADOG_CLIENT_TOKEN,
            envName = buildConfigProvider.get(BuildConfigStringFieldKey.DatadogEnvironment),
            rumApplicationId = null,
            variant = "",
            serviceName = DATADOG_SERVICE_NAME
        )

        Datadog.initialize(
            application,
            credentials,
            configuration,
            TrackingConsent.GRANTED
        )

        // A minimum priority of VERBOSE lets every level through to Datadog. Whether logs reach
        // logcat or Datadog at all is decided by the two build-config booleans.
        datadogLogger = com.datadog.android.log.Logger
            .Builder()
            .setNetworkInfoEnabled(true)
            .setDatadogLogsMinPriority(Log.VERBOSE)
            .setLogcatLogsEnabled(
                buildConfigProvider.get(BuildConfigBooleanFieldKey.LogcatLogsEnabled)
            )
            .setDatadogLogsEnabled(
                buildConfigProvider.get(BuildConfigBooleanFieldKey.DatadogLogsEnabled)
            )
            .build()

        datadogLogger.addAttribute(ATTRIBUTE_NAME_DEVICE_MODEL, deviceInfoProvider.deviceName)

        datadogLogger.addAttribute(
            ATTRIBUTE_NAME_HAS_PLAY_SERVICES,
            playServicesAvailabilityChecker.isPlayServicesAvailable()
        )
    }

    /**
     * Both ids are added to the logger as attributes, and the user id is also passed to the SDK.
     */
    override fun setUserInfo(userId: String, guestAppUserId: String) {
        datadogLogger.addAttribute(ATTRIBUTE_NAME_USER_ID, userId)
        datadogLogger.addAttribute(ATTRIBUTE_NAME_GUEST_APP_USER_ID, guestAppUserId)
        Datadog.setUserInfo(userId)
    }

    override fun setPropertyId(id: String) {
        return datadogLogger.addAttribute(ATTRIBUTE_NAME_PROPERTY_ID, id)
    }

    override fun setPropertyCode(code: String) {
        return datadogLogger.addAttribute(ATTRIBUTE_NAME_PROPERTY_CODE, code)
    }

    /**
     * Only the user-id attribute is removed. The guest-app-user-id, property_id and property_code
     * attributes stay on the logger after this call.
     */
    override fun clearUserData() {
        datadogLogger.removeAttribute(ATTRIBUTE_NAME_USER_ID)
        Datadog.clearAllData()
    }

    companion object {
        private const val DATADOG_CLIENT_TOKEN = "<DATADOG_CLIENT_TOKEN>"
        private const val DATADOG_SERVICE_NAME = "guest-app-android"
        private const val ATTRIBUTE_NAME_DEVICE_MODEL = "device-model"
        private const val ATTRIBUTE_NAME_USER_ID = "user-id"
        private const val ATTRIBUTE_NAME_GUEST_APP_USER_ID = "guest-app-user-id"
        private const val ATTRIBUTE_NAME_HAS_PLAY_SERVICES = "has-play-services"
        private const val ATTRIBUTE_NAME_PROPERTY_ID = "property_id"
        private const val ATTRIBUTE_NAME_PROPERTY_CODE = "property_code"
    }
}
