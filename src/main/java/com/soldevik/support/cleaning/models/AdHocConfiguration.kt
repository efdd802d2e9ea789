/*
 * Groups three integer offsets; the extension functions read its start-hours and end-days values.
 */
package com.soldevik.support.cleaning.models

data class AdHocConfiguration(
    val startHoursOffset: Int,
    val endDaysOffset: Int,
    val cancelHoursOffset: Int
)
