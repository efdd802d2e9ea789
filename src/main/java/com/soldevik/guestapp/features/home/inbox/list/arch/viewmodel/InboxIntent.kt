/*
 * User actions the inbox list view model handles: opening an item's detail, or loading another
 * page.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel

import com.soldevik.enums.inbox.InboxItemType

sealed class InboxIntent {
    data class OpenInboxDetail(val itemId: Int, val inboxItemType: InboxItemType) : InboxIntent()
    data object LoadMore : InboxIntent()
}
