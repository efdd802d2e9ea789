/*
 * Immutable screen snapshot; username is nullable and each dialog's visibility is its own flag.
 */
package com.soldevik.guestapp.features.home.more.arch.viewmodel

import com.soldevik.guestapp.features.home.more.ui.items.MoreItem

data class MoreState(
    val username: String?,
    val items: List<MoreItem>,
    val showLogOutDialog: Boolean,
    val showLanguageDialog: Boolean,
)
