/*
 * The two requests the stay-extension screen sends: load an item, or extend.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel

sealed class StayExtensionIntent {
    data class LoadData(val inboxItemId: Int) : StayExtensionIntent()
    object ExtendStay : StayExtensionIntent()
}
