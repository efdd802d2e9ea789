/*
 * Declares a no-result use case whose parameters carry an inbox item's id, reservation, item type
 * and read flag.
 */
package com.soldevik.stickycomponent.arch

import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.interactor.NoResultUseCase

interface InitStickyComponentUseCase : NoResultUseCase<InitStickyComponentUseCase.Params> {

    data class Params(
        val itemId: Int,
        val reservationId: String,
        val inboxItemType: InboxItemType,
        val isRead: Boolean
    )
}
