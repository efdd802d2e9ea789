// Stand-in for the Datadog Android SDK (v1), which no registry here serves: a logger that writes each message with
// its attributes (the logger's own, then the call's) through android.util.Log when logcat logs are on. Nothing is
// sent to Datadog, so the settings for that are taken and left unused.
package com.datadog.android.log

import android.util.Log

class Logger private constructor(private val logcatEnabled: Boolean) {

    private val attributes = mutableMapOf<String, Any?>()

    fun addAttribute(key: String, value: Any?) {
        synchronized(attributes) { attributes[key] = value }
    }

    fun removeAttribute(key: String) {
        synchronized(attributes) { attributes.remove(key) }
    }

    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.INFO, message, throwable, attributes)

    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.WARN, message, throwable, attributes)

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.ERROR, message, throwable, attributes)

    private fun log(priority: Int, message: String, throwable: Throwable?, extra: Map<String, Any?>) {
        if (!logcatEnabled) return
        val all = synchronized(attributes) { attributes + extra }
        val trace = throwable?.let { "\n" + Log.getStackTraceString(it) }.orEmpty()
        Log.println(priority, TAG, "$message $all$trace")
    }

    class Builder {
        private var logcatEnabled = true

        fun setNetworkInfoEnabled(enabled: Boolean) = this

        fun setDatadogLogsMinPriority(minPriority: Int) = this

        fun setDatadogLogsEnabled(enabled: Boolean) = this

        fun setLogcatLogsEnabled(enabled: Boolean) = apply { logcatEnabled = enabled }

        fun build() = Logger(logcatEnabled)
    }

    private companion object {
        const val TAG = "Datadog"
    }
}
