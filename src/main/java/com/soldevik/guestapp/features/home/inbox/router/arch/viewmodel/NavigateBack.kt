package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel

/**
 * Leaves the router when the item id is invalid or the item cannot be found.
 */
data object NavigateBack : InboxItemRouterUIEvent()
