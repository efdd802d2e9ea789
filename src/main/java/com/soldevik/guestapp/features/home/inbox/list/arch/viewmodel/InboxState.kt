/*
 * Screen state: the inbox rows, with a trailing loading row while a page loads.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel

import com.soldevik.guestapp.features.home.inbox.list.ui.items.InboxListItem

data class InboxState(
    val inboxItems: List<InboxListItem>
)
