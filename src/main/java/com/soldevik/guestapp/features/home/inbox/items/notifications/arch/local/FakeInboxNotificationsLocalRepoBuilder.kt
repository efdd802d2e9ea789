/*
 * Builds a test double of the local notification repo with a preset save outcome. Each setter
 * replaces the single stored mock and returns the builder for chaining.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch.local

import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeInboxNotificationsLocalRepoBuilder {

  private var saveInboxNotification: StatefulMock<Unit> = StatefulMock.Fallback()

  fun saveInboxNotificationSuccessfully(): FakeInboxNotificationsLocalRepoBuilder = apply {
    saveInboxNotification = StatefulMock.WithValue(Unit)
  }

  fun saveInboxNotificationFailure(
    exception: Exception = TestException()
  ): FakeInboxNotificationsLocalRepoBuilder = apply {
    saveInboxNotification = StatefulMock.Fallback(exception)
  }

  /**
   * The returned repo ignores the item and reads the builder's current mock on each call, so
   * setters used after build still take effect.
   */
  fun build(): InboxNotificationsLocalRepo = object : InboxNotificationsLocalRepo {
    override suspend fun saveInboxNotification(item: InboxItemTuple) {
      saveInboxNotification.getUnbundled()
    }
  }
}
