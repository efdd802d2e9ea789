/*
 * UI event carrying the found item the screen should open next.
 */
package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel

import com.soldevik.inbox.models.InboxItem

data class NavigateToInboxItem(val inboxItem: InboxItem) : InboxItemRouterUIEvent()
