/*
 * Runs as a WorkManager coroutine job on the IO dispatcher and fetches support cases for the
 * current reservation. If a forced app update is pending, it stops at once with failure. Otherwise
 * it loads the reservation and passes its id to the fetch use case. Any exception is logged and
 * reported as failure rather than retry, so WorkManager does not reschedule the job.
 */
package com.soldevik.support.cases.arch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.cases.arch.FetchSupportCasesUseCase
import com.soldevik.update.arch.forceupdater.ForceUpdater
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext

class FetchSupportCasesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val fetchSupportCasesUseCase: FetchSupportCasesUseCase,
    private val forceUpdater: ForceUpdater
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(appCoroutineDispatchers.io) {
        try {
            if (!forceUpdater.needsUpdate()) {
                // getOrThrow turns a failed reservation lookup into an exception, which the catch
                // below converts into Result.failure.
                val reservation = getReservationUseCase(Unit).getOrThrow()
                val reservationId = reservation.id
                fetchSupportCasesUseCase(FetchSupportCasesUseCase.Params.ByReservationId(reservationId))
            } else {
                // The labelled return is needed to leave the withContext lambda with this result
                // instead of falling through to success.
                return@withContext Result.failure()
            }
            Result.success()
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            Result.failure()
        }
    }
}
