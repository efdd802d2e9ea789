/*
 * Builds an AdHocConfiguration with every offset defaulting to zero, so callers override only the
 * fields they need.
 */
package com.soldevik.support.cleaning.models

fun createAdHocConfiguration(
    startHoursOffset: Int = 0,
    endDaysOffset: Int = 0,
    cancelHoursOffset: Int = 0
): AdHocConfiguration {
    return AdHocConfiguration(
        startHoursOffset,
        endDaysOffset,
        cancelHoursOffset
    )
}
