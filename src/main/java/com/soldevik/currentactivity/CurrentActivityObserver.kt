/*
 * Tracks the activity that was most recently created, started or resumed. It clears that reference
 * when the same activity saves state, pauses, stops or is destroyed. The field is therefore null
 * between a pause and the next activity's callback.
 */
package com.soldevik.currentactivity

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class CurrentActivityObserver : Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // The equality check stops a late callback from an older activity from clearing a newer
        // one that has already replaced it.
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }
}
