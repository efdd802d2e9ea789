/*
 * Whenever a home or login screen resumes, starts a coroutine in that activity's lifecycle scope
 * that asks the injected ForceUpdater to check for, and possibly open, the force-update screen;
 * all other lifecycle callbacks do nothing.
 */
package com.soldevik.guestapp.features.update

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.soldevik.guestapp.features.home.HomeActivity
import com.soldevik.logger.GALegacyLogger
import com.soldevik.login.LoginActivity
import com.soldevik.update.arch.forceupdater.ForceUpdater
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ForceUpdateFlowTrigger @Inject constructor(
    private val forceUpdater: ForceUpdater
) : Application.ActivityLifecycleCallbacks {

    /**
     * Exceptions thrown by the launched check are logged here rather than going to the default
     * uncaught handler.
     */
    private val loggingErrorHandler =
        CoroutineExceptionHandler { _, throwable -> GALegacyLogger.e(throwable) }

    override fun onActivityResumed(activity: Activity) {
        // This runs on every resume of these two screens, so coming back to them repeats the
        // check; the job is cancelled with the activity's lifecycle.
        if (activity is HomeActivity || activity is LoginActivity) {
            (activity as LifecycleOwner).lifecycleScope.launch(loggingErrorHandler) {
                forceUpdater.forceUpdateIfNeeded()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
}
