package com.soldevik.locale.datetime

interface DeviceDateTimeInfoProvider {
    /**
     * Provides the best date time pattern for a given skeleton (e.g. "yyyyMMMMd") and the current locale.
     */
    fun getPatternFor(skeleton: String): String

    /**
     * `true` if the user prefers seeing time in 24-hour format (14:00) instead of 12-hour format (2:00 PM).
     */
    val hasUser24HourFormat: Boolean
}
