/*
 * Sets up process-wide services at application start and supplies WorkManager with its
 * configuration. Dependencies come from a Hilt early entry point and are resolved lazily. onCreate
 * forces some of them, registers activity lifecycle hooks, and initializes date-time support,
 * legacy logging and Bitly. Bitly link results arrive through a callback that logs failures and
 * then routes the navigator to a Uri built from the resolved or original url, or to null.
 */
package com.soldevik.guestapp

import android.app.Application
import android.net.Uri
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.bitly.Bitly
import com.bitly.Response
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.soldevik.appopenedobserver.AppOpenedObserver
import com.soldevik.appversion.ResumePausedUpdate
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.currentactivity.CurrentActivityProviderImp
import com.soldevik.guestapp.features.update.ForceUpdateFlowTrigger
import com.soldevik.logger.GALegacyLogger
import com.soldevik.logger.Logger
import com.soldevik.navigation.Navigator
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Also acts as WorkManager's configuration provider, so WorkManager takes its worker factory from
 * here.
 */
open class BaseApp : Application(), Configuration.Provider {

    private val tag = javaClass.simpleName

    /**
     * Every dependency below is read from this entry point on first access, so nothing is fetched
     * from Hilt until onCreate or a callback uses it.
     */
    private val appEntryPoint: BaseAppEntryPoint by lazy {
        EarlyEntryPoints.get(this, BaseAppEntryPoint::class.java)
    }

    private val navigator: Navigator by lazy {
        appEntryPoint.navigator
    }
    private val resumePausedUpdate: ResumePausedUpdate by lazy {
        appEntryPoint.resumePausedUpdate
    }
    private val forceUpdateFlowTrigger: ForceUpdateFlowTrigger by lazy {
        appEntryPoint.forceUpdateFlowTrigger
    }
    private val appOpenedObserver: AppOpenedObserver by lazy {
        appEntryPoint.appOpenedObserver
    }
    private val logger: Logger by lazy {
        appEntryPoint.logger
    }
    private val buildConfigProvider: BuildConfigProvider by lazy {
        appEntryPoint.buildConfigProvider
    }

    open override fun onCreate() {
        super.onCreate()
        // FirebaseInitProvider does this first on a device; a host that starts no provider before the
        // application (Robolectric) needs it here, before the Crashlytics tree below. A second call is a no-op.
        FirebaseApp.initializeApp(this)

        // touch the lazy dependencies so they are created at startup
        resumePausedUpdate
        appOpenedObserver
        CurrentActivityProviderImp.install(this)
        // forceUpdateFlowTrigger is an ActivityLifecycleCallbacks, so it receives lifecycle events
        // for activities after this call.
        registerActivityLifecycleCallbacks(forceUpdateFlowTrigger)
        AndroidThreeTen.init(this)
        GALegacyLogger.setup(false)
        // Bitly gets the app id and a single short-url domain from build config, accepts http and
        // https links, and reports results to bitlyCallback.
        Bitly.initialize(
            this,
            buildConfigProvider.get(BuildConfigStringFieldKey.BitlyAppId),
            listOf(
                buildConfigProvider.get(BuildConfigStringFieldKey.BitlyShortUrl)
            ),
            listOf("http", "https"),
            bitlyCallback
        )
    }

    /**
     * A new Configuration is built on each read, and the Hilt worker factory lets workers receive
     * injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(appEntryPoint.workerFactory)
            .build()

    /**
     * Declared after onCreate but initialized during construction, so it is already set when
     * onCreate hands it to Bitly.
     */
    private val bitlyCallback = object : Bitly.Callback {
        override fun onResponse(response: Response) {
            // A non-200 status is only logged, and navigation still happens below.
            if (response.statusCode != 200) {
                logger.error(
                    tag,
                    "Failed to handle short url with error code: " +
                        "${response.statusCode} and error message: " +
                        "${response.statusText}"
                )
            }
            // A missing url becomes a null Uri, so the router is called in every case.
            navigator.goToRouter(response.url?.let { Uri.parse(it) })
        }

        override fun onError(error: com.bitly.Error) {
            // It is expected to get an exception when there is no internet connection
            if (!error.isConnectionError()) {
                logger.error(
                    tag,
                    "Failed to handle short url with error code: " +
                        "null and error message: " +
                        "${error.errorMessage}"
                )
            }
            // Falls back to the link as originally received, or null if it is absent.
            navigator.goToRouter(error.originalUrl?.let { Uri.parse(it) })
        }

        // Matches by substring on the error text, so a connection message worded differently from
        // these is treated as a real failure and logged.
        private fun com.bitly.Error.isConnectionError(): Boolean =
            errorMessage.contains("Unable to resolve host \"bit.ly\"") ||
                errorMessage.contains("Failed to connect to bit.ly") ||
                errorMessage
                    .contains("unexpected end of stream on com.android.okhttp.Address") ||
                errorMessage.contains("Software caused connection abort") ||
                errorMessage.contains("Connection closed by peer") ||
                errorMessage.contains("Connection reset")
    }

    /**
     * EarlyEntryPoint lets the application reach the singleton component through EarlyEntryPoints
     * instead of member injection.
     */
    @EarlyEntryPoint
    @InstallIn(SingletonComponent::class)
    interface BaseAppEntryPoint {
        val navigator: Navigator
        val resumePausedUpdate: ResumePausedUpdate
        val forceUpdateFlowTrigger: ForceUpdateFlowTrigger
        val appOpenedObserver: AppOpenedObserver
        val logger: Logger
        val buildConfigProvider: BuildConfigProvider
        val workerFactory: HiltWorkerFactory
    }
}
