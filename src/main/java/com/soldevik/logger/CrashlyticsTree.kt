/*
 * Forwards Timber logs of info priority and above to Firebase Crashlytics: each message is added
 * as a log line and also recorded as a non-fatal BGLoggingException wrapping the throwable.
 */
package com.soldevik.logger

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Implementation of [Timber.Tree] that logs to Firebase Crashlytics. */
internal class CrashlyticsTree : Timber.Tree() {

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log(message)

        // With no throwable, the class reads as Unknown and the exception still gets recorded.
        val exceptionType = t?.javaClass?.simpleName ?: "Unknown"

        val exceptionMessage =
            """
            Message: $message
            Class: $exceptionType
        """.trimIndent()

        crashlytics.recordException(BGLoggingException(exceptionMessage, t))
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority > Log.DEBUG
}
