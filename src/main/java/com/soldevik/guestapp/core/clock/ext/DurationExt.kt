/*
 * Converts a ThreeTen Duration to java.time.Duration through whole milliseconds, which drops any
 * sub-millisecond nanos.
 */
package com.soldevik.guestapp.core.clock.ext

import org.threeten.bp.Duration
import java.time.Duration as JavaDuration

fun Duration.toJavaDuration(): JavaDuration {
    return JavaDuration.ofMillis(toMillis())
}
