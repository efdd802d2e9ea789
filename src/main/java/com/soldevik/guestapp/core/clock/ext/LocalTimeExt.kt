/*
 * Rounds a time down to the whole minute and discards seconds and nanos.
 */
package com.soldevik.guestapp.core.clock.ext

import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

fun LocalTime.truncatedToMinutes(): LocalTime {
    return truncatedTo(ChronoUnit.MINUTES)
}
