/*
 * A process-wide singleton that reads the current activity from one shared observer. install must
 * run with the application first, or activity stays null.
 */
package com.soldevik.currentactivity

import android.app.Activity
import android.app.Application

/**
 * Retrieves the current host activity, if any.
 */
object CurrentActivityProviderImp : CurrentActivityProvider {

    private val lifecycleCallbacks = CurrentActivityObserver()

    fun install(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override val activity: Activity?
        get() = lifecycleCallbacks.currentActivity
}
