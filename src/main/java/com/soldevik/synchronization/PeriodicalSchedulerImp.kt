/*
 * Schedules periodic work on WorkManager: each config becomes a tagged, constrained periodic
 * request enqueued as unique work, and cancelSchedulerWork cancels everything carrying the default
 * tag.
 */
package com.soldevik.synchronization

import android.app.Application
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

class PeriodicalSchedulerImp(application: Application) : PeriodicalScheduler {
    /**
     * Resolved on first use, so constructing this class does not touch WorkManager.
     */
    private val workManager: WorkManager by lazy { WorkManager.getInstance(application) }

    override fun schedule(
        periodicalSchedulerConfig: PeriodicalSchedulerConfig,
        constraints: Constraints
    ) {
        val request = PeriodicWorkRequest.Builder(
            periodicalSchedulerConfig.workerClass.java,
            periodicalSchedulerConfig.periodicalSchedulerInterval.interval,
            periodicalSchedulerConfig.periodicalSchedulerInterval.timeUnit
        ).addTag(periodicalSchedulerConfig.periodicalSchedulerTag).setConstraints(constraints)
            .build()
        // The unique name is the worker's class name, so two configs for one worker class share a
        // slot; REPLACE cancels the existing work and the later call wins.
        workManager.enqueueUniquePeriodicWork(
            periodicalSchedulerConfig.workerClass.java.name,
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }

    override fun cancelSchedulerWork() {
        workManager.cancelAllWorkByTag(PeriodicalSchedulerConfig.PERIODICAL_SCHEDULER_TAG)
    }
}
