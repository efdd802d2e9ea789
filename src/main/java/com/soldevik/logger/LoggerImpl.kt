/*
 * Sends log calls to the wrapped Datadog logger at info, warning or error level, with the tag
 * added as an attribute and newlines flattened. Each public method passes one of the level
 * functions to logInternal, which builds the final message and attribute map before calling it.
 */
package com.soldevik.logger

import androidx.annotation.VisibleForTesting

class LoggerImpl(private val datadogLogger: com.datadog.android.log.Logger) : Logger {

    override fun info(tag: String, message: String, attributes: Map<String, Any?>) {
        logInternal(::infoInternal, tag, message, attributes)
    }

    override fun info(tag: String, throwable: Throwable, attributes: Map<String, Any?>) {
        logInternal(::infoInternal, tag, throwable, attributes)
    }

    override fun warning(tag: String, message: String, attributes: Map<String, Any?>) {
        logInternal(::warningInternal, tag, message, attributes)
    }

    override fun warning(tag: String, throwable: Throwable, attributes: Map<String, Any?>) {
        logInternal(::warningInternal, tag, throwable, attributes)
    }

    override fun error(tag: String, message: String, attributes: Map<String, Any?>) {
        // Error messages also go to GALegacyLogger, without the tag, and with the attributes
        // printed through Map.toString, e.g. "failed {id=7}".
        GALegacyLogger.e(null, "$message $attributes")
        logInternal(::errorInternal, tag, message, attributes)
    }

    override fun error(tag: String, throwable: Throwable, attributes: Map<String, Any?>) {
        GALegacyLogger.e(throwable, "${throwable.message} $attributes")
        logInternal(::errorInternal, tag, throwable, attributes)
    }

    private fun logInternal(
        logFunc: (String, Map<String, Any?>) -> Unit,
        tag: String,
        throwable: Throwable,
        attributes: Map<String, Any?>
    ) {
        // The full stack trace, causes included, becomes the message, so Datadog receives it as
        // one line.
        logInternal(logFunc, tag, throwable.toSingleLineStackTrace(), attributes)
    }

    private fun logInternal(
        logFunc: (String, Map<String, Any?>) -> Unit,
        tag: String,
        message: String,
        attributes: Map<String, Any?>
    ) {
        // In the map sum, entries of attributes win on equal keys: with tag "Auth" and attributes
        // holding "tag" to "x", the logged tag is "x".
        val tagAttribute = mapOf(ATTRIBUTE_NAME_TAG to tag)
        logFunc(message.toSingleLine(), (tagAttribute + attributes))
    }

    @VisibleForTesting
    internal fun infoInternal(message: String, attributes: Map<String, Any?>) =
        datadogLogger.i(message, attributes = attributes)

    @VisibleForTesting
    internal fun warningInternal(message: String, attributes: Map<String, Any?>) =
        datadogLogger.w(message, attributes = attributes)

    @VisibleForTesting
    internal fun errorInternal(message: String, attributes: Map<String, Any?>) =
        datadogLogger.e(message, attributes = attributes)

    private fun Throwable.toSingleLineStackTrace() =
        stackTraceToString().toSingleLine()

    /**
     * Only \n is replaced, so "a\r\nb" becomes "a\r b".
     */
    private fun String.toSingleLine() =
        replace("\n", " ")

    companion object {
        private const val ATTRIBUTE_NAME_TAG = "tag"
    }
}
