/*
 * Runs a WorkManager job on the IO dispatcher: a pending forced update or any thrown exception
 * ends it in failure, and only a fetch that returns normally yields success.
 */
package com.soldevik.guestapp.features.home.support.arch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger
import com.soldevik.support.cleaning.arch.FetchCleaningConfigurationUseCase
import com.soldevik.update.arch.forceupdater.ForceUpdater
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext

/**
 * A [CoroutineWorker] that fetches the cleaning configuration in the background,
 * unless the app needs a forced update.
 */
class CleaningConfigurationFetchWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val forceUpdater: ForceUpdater,
    private val fetchCleaningConfigurationUseCase: FetchCleaningConfigurationUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(appCoroutineDispatchers.io) {
            try {
                // Checked first so no fetch happens while an update is forced; Result.failure()
                // marks the work failed without a retry.
                if (forceUpdater.needsUpdate()) return@withContext Result.failure()

                fetchCleaningConfigurationUseCase(Unit)

            } catch (e: Exception) {
                // Exceptions from either the update check or the fetch are logged here before
                // failing.
                GALegacyLogger.e(e)
                return@withContext Result.failure()
            }

            // Reached only when neither early return fired.
            return@withContext Result.success()
        }
    }
}
