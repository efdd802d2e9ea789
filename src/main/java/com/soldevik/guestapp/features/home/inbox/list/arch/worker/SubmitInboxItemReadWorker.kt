/*
 * Marks one inbox item as read in the background. WorkManager calls doWork, which reads the item
 * id from the input data and passes it to the submit use case on the IO dispatcher.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldevik.inbox.arch.SubmitInboxItemReadUseCase
import com.soldevik.interactor.AppCoroutineDispatchers
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext

class SubmitInboxItemReadWorker @AssistedInject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val submitInboxItemReadUseCase: SubmitInboxItemReadUseCase,
    @Assisted
    appContext: Context,
    @Assisted
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(appCoroutineDispatchers.io) {
        // The value -1 is returned when the "inboxItemId" key is absent. So a request built
        // without an id ends as failure and never reaches the use case.
        val inboxItemId = inputData.getInt("inboxItemId", -1)
        if (inboxItemId == -1) return@withContext Result.failure()

        submitInboxItemReadUseCase(
            SubmitInboxItemReadUseCase.Params(inboxItemId)
        )

        return@withContext Result.success()
    }
}
