/*
 * Runs in the background to store one inbox item for a reservation, taking both from the worker's
 * input data. The launcher writes the reservation id and the item JSON under the two companion
 * keys. In doWork the lazy properties read and deserialize them, and the store use case runs on
 * the IO dispatcher.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.StoreInboxItemNotificationUseCase
import com.soldevik.inbox.arch.remote.InboxItemResponse
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger
import com.soldevik.serialization.ext.deserialize
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext

class StoreInboxItemNotificationWorker @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val storeInboxItemNotificationUseCase: StoreInboxItemNotificationUseCase
) : CoroutineWorker(appContext, workerParams) {

  companion object {
    const val RESERVATION_ID_KEY = "StoreInboxItemNotificationWorker:reservationId"
    const val INBOX_ITEM_KEY = "StoreInboxItemNotificationWorker:inboxItem"
  }

  /**
   * A missing or unparsable value throws through !! on first access, which happens inside the try
   * below, so it ends as a logged failure.
   */
  private val reservationId by lazy {
    workerParams.inputData.getString(RESERVATION_ID_KEY)!!
  }

  private val inboxItem by lazy {
    workerParams.inputData.getString(INBOX_ITEM_KEY)!!.deserialize(InboxItemResponse::class)!!
  }

  override suspend fun doWork() = withContext(appCoroutineDispatchers.io) {
    try {
      storeInboxItemNotificationUseCase(StoreInboxItemNotificationUseCase.Params(reservationId, inboxItem))
    } catch (e: Exception) {
      GALegacyLogger.e(e)

      return@withContext Result.failure()
    }

    return@withContext Result.success()
  }
}
