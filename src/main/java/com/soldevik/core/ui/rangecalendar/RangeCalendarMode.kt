package com.soldevik.core.ui.rangecalendar

/**
 * Enum representing the selection mode for the range calendar.
 */
enum class RangeCalendarMode {
    /** Single date selection mode */
    SINGLE_DATE,

    /** Multiple dates selection mode */
    MULTIPLE_DATES,

    /** Range of dates selection mode */
    RANGE
}
