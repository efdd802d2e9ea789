/*
 * Routes each LegacyLogger call straight to the matching Timber level. Where the logs go depends
 * on setup, which plants a console tree in debug mode and a Crashlytics tree otherwise.
 */
package com.soldevik.logger

import timber.log.Timber

object GALegacyLogger : LegacyLogger {

    /**
     * Plants a new tree on each call, so calling it twice sends every log to two trees.
     */
    fun setup(debugMode: Boolean) {
        if (debugMode) {
            Timber.plant(ConsoleTree())
        } else {
            Timber.plant(CrashlyticsTree())
        }
    }

    override fun v(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.v(t, message, *args)
    }

    override fun d(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.d(t, message, *args)
    }

    override fun i(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.i(t, message, *args)
    }

    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.w(t, message, *args)
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.e(t, message, *args)
    }

    override fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.wtf(t, message, *args)
    }
}
