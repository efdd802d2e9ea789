/*
 * Screen state holding the heading, formatted date, optional body and an optional string resource
 * for the contact button.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel

import androidx.annotation.StringRes

data class SelfExtensionFailureState(
    val title: String,
    val date: String,
    val body: String?,
    @StringRes val buttonTitle: Int?
)
