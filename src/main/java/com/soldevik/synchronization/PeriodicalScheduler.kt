/*
 * Contract for scheduling a periodic worker under given constraints and cancelling such work.
 */
package com.soldevik.synchronization

import androidx.work.Constraints

interface PeriodicalScheduler {
    fun schedule(periodicalSchedulerConfig: PeriodicalSchedulerConfig, constraints: Constraints)
    fun cancelSchedulerWork()
}
