/*
 * Describes one periodic job: which worker runs, how often, and its tag.
 */
package com.soldevik.synchronization

import androidx.work.ListenableWorker
import kotlin.reflect.KClass

data class PeriodicalSchedulerConfig(
    val workerClass: KClass<out ListenableWorker>,
    val periodicalSchedulerInterval: PeriodicalSchedulerInterval,
    val periodicalSchedulerTag: String = PERIODICAL_SCHEDULER_TAG
) {
    companion object {
        const val PERIODICAL_SCHEDULER_TAG = "periodical_worker"
    }
}
