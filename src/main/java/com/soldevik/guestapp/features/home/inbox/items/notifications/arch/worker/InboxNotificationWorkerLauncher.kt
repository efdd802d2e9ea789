/*
 * Hands an incoming inbox item off for background storage and, for self-extension outcomes, clears
 * the in-memory reservations fetch rate limiter. launch first serializes the item to JSON with
 * Moshi and posts a StoreInboxItemNotificationWorker job, then checks the item's type.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker

import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.inbox.arch.remote.InboxItemResponse
import com.soldevik.reservation.arch.FetchReservationsInMemoryRateLimiter
import com.soldevik.serialization.MoshiSerializer
import com.soldevik.synchronization.BackgroundScheduler
import javax.inject.Inject

class InboxNotificationWorkerLauncher @Inject constructor(
    private val backgroundScheduler: BackgroundScheduler,
    private val fetchReservationsInMemoryRateLimiter: FetchReservationsInMemoryRateLimiter,
) {

    fun launch(reservationId: String, item: InboxItemResponse) {
        saveInboxItem(reservationId, item)

        fetchReservationIfNeeded(inboxItemType = item.type)
    }

    private fun saveInboxItem(reservationId: String, item: InboxItemResponse) {
        // The item travels as a JSON string under the worker's own companion keys, which the
        // worker reads back and deserializes.
        val data = mapOf(
            StoreInboxItemNotificationWorker.RESERVATION_ID_KEY to reservationId,
            StoreInboxItemNotificationWorker.INBOX_ITEM_KEY to
                MoshiSerializer.delegate.adapter(InboxItemResponse::class.java).toJson(item),
        )
        backgroundScheduler.post(StoreInboxItemNotificationWorker::class, data)
    }

    private fun fetchReservationIfNeeded(inboxItemType: InboxItemType) {
        // Every other item type leaves the rate limiter untouched.
        when (inboxItemType) {
            InboxItemType.SELF_EXTENSION_SUCCESS,
            InboxItemType.SELF_EXTENSION_FAILURE,
            -> {
                // Purge the rate limiter so the next reservations fetch is not skipped.
                fetchReservationsInMemoryRateLimiter.purge(Unit)
            }
            else -> Unit
        }
    }
}
