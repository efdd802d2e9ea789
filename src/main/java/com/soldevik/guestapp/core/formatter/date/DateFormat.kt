/*
 * Named date patterns, each flagged as either adapted to device and locale or applied exactly as
 * written.
 */
package com.soldevik.guestapp.core.formatter.date

enum class DateFormat(
    val pattern: String,
    val localizedAble: Boolean
) {
    SHORT_NAME_DAY("EEE", true),
    SHORT_NAME_DAY_WITH_NUMBER("EEE d", true),
    FULL_MONTH_LONG_YEAR("MMMM yyyy", true),
    SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH("EEE d MMM", true),
    DAY_NUMBER_SHORT_MONTH_LONG_YEAR("d MMM yyy", true),
    SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR("EEE d MMM yyyy", true),
    FULL_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR("EEEE d MMM yyyy", true),
    /**
     * The quotes make 'Z' literal text, so it is printed as is and never taken from the value's
     * offset.
     */
    ISO_8601_DATETIME("yyyy-MM-dd'T'HH:mm:ss'Z'", false),
    ISO_8601_DATE("yyyy-MM-dd", false),
    FILESYSTEM("yyyyMMdd_HHmmss_SSSSSS", false)
}
