/*
 * Persists an incoming inbox item as a local notification, then initialises a sticky component for
 * it. run maps the response to a tuple tied to the reservation and saves it through the local
 * repo. It then passes the tuple's id, reservation, type and read flag to the sticky-component use
 * case. The save comes first, so if it throws, initialisation is skipped.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch

import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.StoreInboxItemNotificationUseCase.Params
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.local.InboxNotificationsLocalRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class StoreInboxItemNotificationUseCaseImpl @Inject constructor(
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val inboxNotificationsLocalRepo: InboxNotificationsLocalRepo,
  private val inboxItemMapper: InboxItemMapper,
  private val initStickyComponentUseCase: InitStickyComponentUseCase
) : BaseNoResultUseCase<Params>(), StoreInboxItemNotificationUseCase {

  /**
   * Runs on the IO dispatcher, since the work includes a database write.
   */
  override val dispatcher: CoroutineDispatcher get() {
    return appCoroutineDispatchers.io
  }

  override suspend fun run(params: Params) {
    val inboxItemTuple = inboxItemMapper.toTuple(params.item, params.reservationId)
    inboxNotificationsLocalRepo.saveInboxNotification(inboxItemTuple)
    initStickyComponent(inboxItemTuple)
  }

  private suspend fun initStickyComponent(inboxItemTuple: InboxItemTuple) {
    // The read flag is true only when the tuple's status equals READ; every other status counts as
    // unread.
    val initStickyParams = InitStickyComponentUseCase.Params(
      inboxItemTuple.itemId,
      inboxItemTuple.reservationId,
      inboxItemTuple.type,
      inboxItemTuple.status == InboxItemStatus.READ
    )

    initStickyComponentUseCase.invoke(initStickyParams)
  }
}
