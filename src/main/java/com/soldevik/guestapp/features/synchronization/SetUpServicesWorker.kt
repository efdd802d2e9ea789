/*
 * Worker that runs SetUpServicesUseCase once on the IO dispatcher and reports success, or failure
 * if the use case throws. BackgroundSchedulerImp queues it ahead of a task when setup is
 * requested.
 */
package com.soldevik.guestapp.features.synchronization

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.soldevik.guestapp.features.synchronization.arch.SetUpServicesUseCase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.withContext

class SetUpServicesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val setUpServicesUseCase: SetUpServicesUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(appCoroutineDispatchers.io) {
        try {
            setUpServicesUseCase(Unit)
            Result.success()
        } catch (exception: Exception) {
            GALegacyLogger.e(exception)
            // Returns failure rather than retry, so any task chained after this worker is not run.
            Result.failure()
        }
    }
}
