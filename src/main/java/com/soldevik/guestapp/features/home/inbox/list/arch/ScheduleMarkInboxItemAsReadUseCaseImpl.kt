/*
 * Marks one stored inbox item as read on the device and queues background work to report it. run
 * stops at once if the item is not stored, so no notification is hidden and nothing is scheduled.
 * Otherwise it hides the item's push notification, saves a copy with status READ and the current
 * time as updatedAt, and then posts SubmitInboxItemReadWorker with the item id.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch

import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.features.home.inbox.list.arch.worker.SubmitInboxItemReadWorker
import com.soldevik.inbox.arch.ScheduleMarkInboxItemAsReadUseCase
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.pushnotification.PushNotificationId
import com.soldevik.pushnotification.PushNotificationManager
import com.soldevik.synchronization.BackgroundScheduler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ScheduleMarkInboxItemAsReadUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val inboxItemsLocalRepo: InboxItemsLocalRepo,
    private val backgroundScheduler: BackgroundScheduler,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    private val pushNotificationManager: PushNotificationManager,
) : BaseNoResultUseCase<ScheduleMarkInboxItemAsReadUseCase.Params>(), ScheduleMarkInboxItemAsReadUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: ScheduleMarkInboxItemAsReadUseCase.Params) {
        val item = inboxItemsLocalRepo.getByItemId(params.itemId) ?: return

        /**
         * Hide the push notification of the item.
         */
        pushNotificationManager.hide(id = PushNotificationId(params.itemId))

        // Stamping the current time makes this local copy newer, so a later page fetch replaces it
        // only when the server's updatedAt is later still.
        item.copy(
            status = InboxItemStatus.READ,
            updatedAt = currentZonedDateTimeProvider.currentZonedDateTime,
        ).let { updatedItem ->
            inboxItemsLocalRepo.update(updatedItem)
        }

        /**
         * Schedule the [SubmitInboxItemReadWorker] for the item.
         */
        backgroundScheduler.post(
            task = SubmitInboxItemReadWorker::class,
            params = mapOf(
                "inboxItemId" to params.itemId,
            ),
        )
    }

}
