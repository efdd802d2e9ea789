/*
 * Hands each injected periodic config to the periodic scheduler, all sharing one constraint set
 * built once in the companion and reused on every fetch call.
 */
package com.soldevik.synchronization

import androidx.work.Constraints
import androidx.work.NetworkType

class Fetcher(
    private val periodicalScheduler: PeriodicalScheduler,
    private val periodicalSchedulerConfigs: Set<@JvmSuppressWildcards PeriodicalSchedulerConfig>
) {
    /**
     * Schedules every configured periodic worker, requiring a connected network.
     */
    fun fetch() {
        // An empty config set schedules nothing.
        for (config in periodicalSchedulerConfigs) {
            periodicalScheduler.schedule(config, constraints)
        }
    }

    private companion object {
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
