package com.soldevik.synchronization

import java.util.concurrent.TimeUnit

/**
 * How often a periodic worker runs.
 */
enum class PeriodicalSchedulerInterval(val interval: Long, val timeUnit: TimeUnit) {
    EVERY_HOUR(1, TimeUnit.HOURS),
    EVERY_12_HOURS(12, TimeUnit.HOURS),
    EVERY_24_HOURS(24, TimeUnit.HOURS)
}
