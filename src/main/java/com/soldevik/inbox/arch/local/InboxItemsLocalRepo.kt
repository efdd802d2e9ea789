/*
 * Contract for locally stored inbox items, looked up by reservation id or item id. Two methods
 * return Flows for observing a reservation's items and its unread count, while the suspend methods
 * read, save and update items once per call.
 */
package com.soldevik.inbox.arch.local

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import kotlinx.coroutines.flow.Flow

interface InboxItemsLocalRepo {
    fun observeByReservationId(reservationId: String): Flow<List<InboxItemTuple>>
    suspend fun getByItemId(itemId: Int): InboxItemTuple?
    suspend fun update(inboxItemTuple: InboxItemTuple)
    suspend fun updateStatus(itemId: Int, actionStatus: InboxActionStatus)
    suspend fun save(items: List<InboxItemTuple>)
    suspend fun findByReservationId(reservationId: String?): List<InboxItemTuple>
    fun countUnreadInboxItems(reservationId: String): Flow<Int>
}
