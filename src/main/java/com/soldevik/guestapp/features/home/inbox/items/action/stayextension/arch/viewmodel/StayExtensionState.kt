/*
 * The screen's content for one inbox item; a null buttonTitle means the extend button is hidden.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel

import androidx.annotation.StringRes

data class StayExtensionState(
    val title: String,
    val date: String,
    val body: String?,
    @StringRes val buttonTitle: Int?
)
