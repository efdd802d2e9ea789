/*
 * Immutable screen state for one inbox item, whose body may be absent.
 */
package com.soldevik.inbox.base.arch.viewmodel

import androidx.annotation.StringRes

data class InboxItemDetailsState(
    @StringRes val toolbarTitle: Int,
    val title: String,
    val date: String,
    val body: String?
)
