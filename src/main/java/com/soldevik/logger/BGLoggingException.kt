package com.soldevik.logger

/**
 * Exception used by [CrashlyticsTree] when reporting a non-fatal exception.
 */
internal class BGLoggingException(message: String, cause: Throwable?) : Exception(message, cause)
