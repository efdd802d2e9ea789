/*
 * Immutable state that pairs a toolbar icon with an optional content type, each chosen from a
 * closed set of singletons.
 */
package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel

data class InboxItemRouterState(
    val toolbarIcon: ToolbarIcon,
    val contentType: ContentType?,
) {
    sealed class ToolbarIcon {
        data object Back : ToolbarIcon()
        data object Dismiss : ToolbarIcon()
    }

    sealed class ContentType {
        data object Loading : ContentType()
        data object Error : ContentType()
    }
}
