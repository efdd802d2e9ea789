/*
 * Contract for a use case that stores a reservation's remote inbox item and returns no result.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.arch

import com.soldevik.inbox.arch.remote.InboxItemResponse
import com.soldevik.interactor.NoResultUseCase

interface StoreInboxItemNotificationUseCase :
    NoResultUseCase<StoreInboxItemNotificationUseCase.Params> {

  data class Params(
    val reservationId: String,
    val item: InboxItemResponse
  )
}
