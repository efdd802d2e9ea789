/*
 * Reads app settings from Firebase Remote Config and starts a fetch-then-activate cycle on
 * construction. Each getter reads the currently activated value, so results change only after a
 * later activation. Fetches run in the process lifecycle scope, and failures are logged rather
 * than thrown to callers.
 */
package com.soldevik.guestapp.core.configuration

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.logger.GALegacyLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class FirebaseConfiguration : RemoteConfiguration {

    /**
     * Logs exceptions from fetch coroutines, so a failed fetch or activation does not crash the
     * process scope.
     */
    private val loggingExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GALegacyLogger.e(exception)
        }
    }

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Defaults are registered first, so getters have fallback values before any remote values are
     * activated.
     */
    init {
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        fetchConfig(DEFAULT_CACHE_EXPIRATION)
    }

    override val minimumAppVersionCode: Int
        get() = remoteConfig.getLong(KEY_MINIMUM_APP_VERSION_CODE).toInt()

    override val moveOutRules: String
        get() = remoteConfig.getString(KEY_MOVE_OUT_RULES)

    override val isGooglePayEnabled: Boolean
        get() = remoteConfig.getBoolean(KEY_IS_GOOGLE_PAY_ENABLED)

    override val paymentProvidersConfigurations: String
        get() = remoteConfig.getString(KEY_PAYMENT_PROVIDERS_CONFIGURATION)

    override val securityDepositFormUrl: String
        get() = remoteConfig.getString(KEY_SECURITY_DEPOSIT_FORM_URL)

    override fun fetchConfigImmediately() {
        fetchConfig(0)
    }

    /**
     * cacheExpiration is in seconds: a cached fetch younger than this is reused, and zero forces a
     * server request. Activation yields false when nothing new is applied, so the log shows only
     * on change.
     */
    private fun fetchConfig(cacheExpiration: Long) {
        ProcessLifecycleOwner.get().lifecycleScope.launch(loggingExceptionHandler) {
            remoteConfig.fetch(cacheExpiration).await()
            val isActivated = remoteConfig.activate().await()
            if (isActivated) GALegacyLogger.d(message = "Remote config fetched!")
        }
    }

    private companion object {
        const val KEY_MINIMUM_APP_VERSION_CODE = "minimum_app_version_code_android"
        const val KEY_MOVE_OUT_RULES = "move_out_rules"
        const val KEY_IS_GOOGLE_PAY_ENABLED = "is_google_pay_enabled"
        const val KEY_PAYMENT_PROVIDERS_CONFIGURATION = "payments_providers_configuration"
        const val KEY_SECURITY_DEPOSIT_FORM_URL = "security_deposit_form_url"

        /**
         * Twelve hours in seconds: 60 * 60 * 12 = 43200.
         */
        private const val DEFAULT_CACHE_EXPIRATION = 60 * 60 * 12L
    }
}
