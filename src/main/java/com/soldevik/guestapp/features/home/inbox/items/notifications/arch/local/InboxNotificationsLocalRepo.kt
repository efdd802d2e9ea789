/*
 * Contract for writing an inbox item tuple to local storage, suspending while it runs.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.local

import com.soldevik.guestapp.database.inbox.InboxItemTuple

interface InboxNotificationsLocalRepo {

  suspend fun saveInboxNotification(item: InboxItemTuple)
}
