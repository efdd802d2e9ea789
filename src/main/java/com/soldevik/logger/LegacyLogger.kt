package com.soldevik.logger

/**
 * The interface that describes a logger class that can log
 * throwables in a [debug][d], [verbose][v], [info][i], [warning][w]
 * or [error][e] level.
 */
interface LegacyLogger {
    /** Logs a [message] in the [Timber#VERBOSE] log level. */
    @SuppressWarnings("UnnecessaryParentheses")
    fun v(
        t: Throwable? = null,
        message: String? = null,
        vararg args: Any?
    )

    /** Logs a [message] in the [Timber#DEBUG] log level. */
    @SuppressWarnings("UnnecessaryParentheses")
    fun d(
        t: Throwable? = null,
        message: String? = null,
        vararg args: Any?
    )

    /** Logs a [message] in the [Timber#INFO] log level. */
    @SuppressWarnings("UnnecessaryParentheses")
    fun i(
        t: Throwable? = null,
        message: String? = null,
        vararg args: Any?
    )

    /** Logs a [message] in the [Timber#WARN] log level. */
    @SuppressWarnings("UnnecessaryParentheses")
    fun w(
        t: Throwable? = null,
        message: String? = null,
        vararg args: Any?
    )

    /** Logs a [message] in the [Timber#ERROR] log level. */
    @SuppressWarnings("UnnecessaryParentheses")
    fun e(
        t: Throwable? = null,
        message: String? = null,
        vararg args: Any?
    )

    /** Logs a [message] in the [Timber#ASSERT] log level. */
    @SuppressWarnings("UnnecessaryParentheses")
    fun wtf(
        t: Throwable? = null,
        message: String? = null,
        vararg args: Any?
    )
}
