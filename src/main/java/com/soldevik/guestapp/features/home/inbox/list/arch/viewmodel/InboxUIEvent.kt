/*
 * One-off navigation events the view model emits for the screen to act on.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel

sealed class InboxUIEvent {
    data class NavigateToInboxDetail(val itemId: Int) : InboxUIEvent()
}
