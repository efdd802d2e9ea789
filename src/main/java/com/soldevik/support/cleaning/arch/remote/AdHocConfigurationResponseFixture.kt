/*
 * Creates a response for tests, with every offset defaulting to zero so callers override only what
 * they check.
 */
package com.soldevik.support.cleaning.arch.remote

fun createAdHocConfigurationResponse(
    startHoursOffset: Int = 0,
    endDaysOffset: Int = 0,
    cancelHoursOffset: Int = 0
): AdHocConfigurationResponse =
    AdHocConfigurationResponse(
        startHoursOffset = startHoursOffset,
        endDaysOffset = endDaysOffset,
        cancelHoursOffset = cancelHoursOffset
    )
