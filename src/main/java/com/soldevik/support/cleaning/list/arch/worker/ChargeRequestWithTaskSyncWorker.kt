/*
 * This WorkManager job looks up the current reservation, fetches the cleanings for that
 * reservation's id, then deletes pending tasks and reports success. The steps run one after
 * another inside doWork. If the reservation lookup fails, doWork throws, so the fetch and the
 * deletion never run.
 */
package com.soldevik.support.cleaning.list.arch.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.support.arch.DeletePendingTasksUseCase
import com.soldevik.support.cleaning.arch.FetchCleaningsUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ChargeRequestWithTaskSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val deletePendingTasksUseCase: DeletePendingTasksUseCase,
    private val getReservationUseCase: GetReservationUseCase,
    private val fetchCleaningsUseCase: FetchCleaningsUseCase,
) : CoroutineWorker(
    appContext,
    workerParams
) {
    override suspend fun doWork(): Result {

        // getOrThrow turns a failed lookup into an exception that leaves doWork, so nothing below
        // it runs.
        val reservationId = getReservationUseCase(Unit).getOrThrow().id

        fetchCleaningsUseCase(FetchCleaningsUseCase.Params.ByReservationId(reservationId))

        // This deletion happens only after the fetch call has returned.
        deletePendingTasksUseCase(Unit)

        return Result.success()
    }
}
