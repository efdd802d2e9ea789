/*
 * Holds what the screen shows: toolbar title resource, subject, formatted date and body.
 */
package com.soldevik.inbox.securitydeposit.arch.viewmodel

import androidx.annotation.StringRes

data class SecurityDepositInstructionsState(
    @StringRes val toolbarTitle: Int?,
    val title: String,
    val date: String,
    val body: String?
)
