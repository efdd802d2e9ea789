/*
 * Submits move-in feedback for one item as a WorkManager job: doWork reads the item id from its
 * input data, moves to the injected IO dispatcher and calls the submit use case. A missing id ends
 * the work as failed; every other run ends as succeeded.
 */
package com.soldevik.inbox.movein.feedback.arch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldevik.inbox.movein.feedback.arch.SubmitMoveInFeedbackUseCase
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext

class MoveInFeedbackSubmitWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val submitMoveInFeedbackUseCase: SubmitMoveInFeedbackUseCase,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(appCoroutineDispatchers.io) {
        // getInt returns MISSING_ITEM_ID when the key is absent, so an enqueued id of -1 is
        // handled the same as no id.
        val itemId = inputData.getInt(KEY_MOVE_IN_FEEDBACK_ITEM_ID, MISSING_ITEM_ID)
        if (itemId == MISSING_ITEM_ID) {
            GALegacyLogger.e(message = "MoveInFeedbackSubmitWorker, tried to submit feedback without itemId")
            return@withContext Result.failure()
        }

        // A failed submission is only logged; the work still counts as done
        try {
            submitMoveInFeedbackUseCase.invoke(SubmitMoveInFeedbackUseCase.Params(itemId))
        } catch (error: Exception) {
            GALegacyLogger.e(error)
        }

        Result.success()
    }

    companion object {
        /**
         * Callers that enqueue this worker must put the item id under this input key.
         */
        const val KEY_MOVE_IN_FEEDBACK_ITEM_ID = "MoveInFeedbackSubmitWorker:moveInFeedbackItemId"
        const val MISSING_ITEM_ID = -1
    }
}
