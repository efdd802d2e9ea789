/*
 * Reports analytics to Firebase Analytics. It sets and clears the user id, logs events with their
 * metadata converted to a Bundle, and logs page views as screen_view events. Creating the tracker
 * registers it for activity lifecycle callbacks, and the last created or resumed activity is kept
 * so a page view can report its class name. A page view is dropped when no activity has been
 * recorded yet or the recorded one has been garbage-collected.
 */
package com.soldevik.guestapp.core.analytics.firebase

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.soldevik.guestapp.core.analytics.AnalyticsEvent
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import java.lang.ref.WeakReference
import javax.inject.Inject

class FirebaseAnalyticsTracker @Inject constructor(
    private val applicationContext: Application
) : AnalyticsTracker, Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so the tracker does not keep a finished activity in memory. It stays null until
     * the first activity is created or resumed.
     */
    private var weakActivity: WeakReference<Activity>? = null

    /**
     * Fetched on first use rather than when the tracker is constructed.
     */
    private val analyticsInstance: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(applicationContext)
    }

    init {
        // Activities created before this runs are only recorded when they are next resumed.
        applicationContext.registerActivityLifecycleCallbacks(this)
    }

    override fun identifyUser(id: String) {
        analyticsInstance.setUserId(id)
    }

    override fun track(event: AnalyticsEvent) {
        val bundle = event.eventMetadata.toBundle()
        analyticsInstance.logEvent(event.title, bundle)
    }

    override fun clear() {
        // Passing null removes the user id from events logged afterwards.
        analyticsInstance.setUserId(null)
    }

    override fun pageView(pageView: AnalyticsPageView) {
        recordPageView(pageView.screenTitle)
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setCurrentActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Also recorded on resume, so a screen that comes back to the front becomes the current
        // activity again.
        setCurrentActivity(activity)
    }

    private fun recordPageView(name: String) {
        // For example, a title "Home" while a MainActivity is held logs screen_name "Home" and
        // screen_class "MainActivity".
        weakActivity?.get()?.let {
            analyticsInstance.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to name,
                    FirebaseAnalytics.Param.SCREEN_CLASS to it::class.java.simpleName
                )
            )
        }
    }

    private fun setCurrentActivity(activity: Activity) {
        weakActivity = WeakReference(activity)
    }

    private fun <V> Map<String, V>.toBundle(bundle: Bundle = Bundle()): Bundle =
        bundle.apply {
            // Only String, Boolean, Int and Long values are copied. Any other type, such as a
            // Double, throws IllegalArgumentException naming the key, so the whole event is not
            // logged.
            forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    else -> throw IllegalArgumentException("Unknown type of value: $key")
                }
            }
        }
}
