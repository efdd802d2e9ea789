/*
 * Names two clock-time patterns: twelve-hour with an AM/PM marker, and twenty-four-hour.
 */
package com.soldevik.guestapp.core.formatter.time

enum class TimeFormat(
    val pattern: String,
) {
    TIME_AM_PM("h:mm a"),
    TIME_24_FORMAT("HH:mm"),
}
