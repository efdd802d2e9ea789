/*
 * Exposes configuration values as a flag, strings and a version code, with an immediate fetch
 * trigger.
 */
package com.soldevik.configuration

/**
 * Used for remote app configurations
 */
interface RemoteConfiguration {
    val isGooglePayEnabled: Boolean

    val moveOutRules: String

    val securityDepositFormUrl: String

    val minimumAppVersionCode: Int

    val paymentProvidersConfigurations: String

    fun fetchConfigImmediately()
}
