/*
 * Writes inbox notification tuples to the app database through the inbox item DAO.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.local

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.inbox.InboxItemDao
import com.soldevik.guestapp.database.inbox.InboxItemTuple

class InboxNotificationsLocalRepoImpl(
  guestAppDatabase: GuestAppDatabase
) : InboxNotificationsLocalRepo {

  /**
   * The DAO is fetched once at construction and reused for every save.
   */
  private val inboxItemsDao: InboxItemDao = guestAppDatabase.inboxItemsDao()

  override suspend fun saveInboxNotification(item: InboxItemTuple) {
    inboxItemsDao.insert(item)
  }
}
