/*
 * Intent asking the router to resolve an item id, where null counts as invalid.
 */
package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel

data class LoadInboxItem(val itemId: Int?) : InboxItemRouterIntent()
