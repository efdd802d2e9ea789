/*
 * Cleaning frequencies, sent as the type value when one is chosen.
 */
package com.soldevik.support.cleaning.analytics

enum class ScheduleCleaningFrequencyType(val title: String) {
    SINGLE("single"),
    WEEKLY("weekly"),
    BIWEEKLY("biweekly")
}
