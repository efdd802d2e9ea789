/*
 * Fetches inbox items as a WorkManager coroutine job, switching to the injected IO dispatcher for
 * all of its work. A pending forced update or any thrown exception ends the run with failure; only
 * a completed fetch returns success.
 */
package com.soldevik.guestapp.features.home.inbox.arch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldevik.inbox.arch.FetchInboxItemsUseCase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger
import com.soldevik.update.arch.forceupdater.ForceUpdater
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext

/**
 * Context and worker parameters are passed in per run through assisted injection; the dispatchers,
 * updater and use case come from the dependency graph.
 */
class InboxItemsFetchWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val forceUpdater: ForceUpdater,
    private val fetchInboxItemsUseCase: FetchInboxItemsUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(appCoroutineDispatchers.io) {
        try {

            // Force update required
            if (forceUpdater.needsUpdate()) {
                return@withContext Result.failure()
            }

            fetchInboxItemsUseCase(Unit)

            // Indicate whether the work finished successfully with the Result
            return@withContext Result.success()
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            // Failure rather than retry, so WorkManager does not reschedule this run after an
            // error.
            return@withContext Result.failure()
        }
    }
}
