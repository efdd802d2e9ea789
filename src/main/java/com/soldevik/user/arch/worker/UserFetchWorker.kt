/*
 * Runs as a WorkManager background job that, on the IO dispatcher, first checks whether a forced
 * app update is needed and, only if not, invokes the fetch-and-store user use case. Dagger
 * assisted injection supplies the context and worker parameters, while the other dependencies come
 * from the graph.
 */
package com.soldevik.user.arch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger
import com.soldevik.update.arch.forceupdater.ForceUpdater
import com.soldevik.user.arch.FetchAndStoreUserUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext

class UserFetchWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val forceUpdater: ForceUpdater,
    private val fetchAndStoreUserUseCase: FetchAndStoreUserUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(appCoroutineDispatchers.io) {
        try {
            // A pending forced update ends the job as failed before the use case is ever invoked.
            if (forceUpdater.needsUpdate()) {
                return@withContext Result.failure()
            }

            fetchAndStoreUserUseCase(Unit)

            return@withContext Result.success()
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            return@withContext Result.failure()
        }
    }
}
