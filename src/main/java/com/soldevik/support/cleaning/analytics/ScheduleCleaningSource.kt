/*
 * Where a schedule-cleaning action came from, sent as the source value.
 */
package com.soldevik.support.cleaning.analytics

enum class ScheduleCleaningSource(val title: String) {
    CALENDAR("calendar"),
    SERVICES("services"),
    RULES("rules"),
}
