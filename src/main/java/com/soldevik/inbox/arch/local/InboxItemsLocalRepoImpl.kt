/*
 * Stores and reads inbox items in the local database by handing each call to the InboxItemDao.
 * Most methods pass their arguments through unchanged. findByReservationId returns an empty list
 * for a null id without calling the DAO. countUnreadInboxItems excludes the hidden item types from
 * its count. The observe and count methods return the DAO's Flow, and the other methods are
 * suspend calls that finish when the DAO call does.
 */
package com.soldevik.inbox.arch.local

import com.soldevik.enums.inbox.HIDDEN_INBOX_ITEM_TYPES
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.guestapp.database.inbox.InboxItemDao
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import kotlinx.coroutines.flow.Flow

class InboxItemsLocalRepoImpl(
    private val inboxItemsDao: InboxItemDao
) : InboxItemsLocalRepo {

    override fun observeByReservationId(reservationId: String): Flow<List<InboxItemTuple>> {
        return inboxItemsDao.observeByReservationId(reservationId)
    }

    override suspend fun getByItemId(itemId: Int): InboxItemTuple? {
        return inboxItemsDao.getByItemId(itemId)
    }

    override suspend fun update(inboxItemTuple: InboxItemTuple) {
        inboxItemsDao.update(inboxItemTuple)
    }

    override suspend fun updateStatus(itemId: Int, actionStatus: InboxActionStatus) {
        inboxItemsDao.updateStatus(itemId, actionStatus)
    }

    override suspend fun save(items: List<InboxItemTuple>) {
        inboxItemsDao.insert(items)
    }

    override suspend fun findByReservationId(reservationId: String?): List<InboxItemTuple> {
        // No stored item has a null reservation id.
        return reservationId?.let { inboxItemsDao.findByReservationId(it) }.orEmpty()
    }

    override fun countUnreadInboxItems(reservationId: String): Flow<Int> {
        // The DAO takes the types' raw value fields, not the enum entries, so the hidden set is
        // mapped first; for example, two hidden types become a two-element list.
        val hiddenTypes = HIDDEN_INBOX_ITEM_TYPES.map { it.value }
        // The second parameter keeps the DAO's default value
        return inboxItemsDao
            .countUnreadInboxItems(reservationId, excludeInboxItemTypes = hiddenTypes)
    }
}
