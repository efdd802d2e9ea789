/*
 * Detail screen state for an inbox item; all fields start null and are filled in together once the
 * item loads.
 */
package com.soldevik.inbox.welcome.arch.viewmodel

import androidx.annotation.StringRes

internal data class WelcomeInfoState(
    @StringRes val toolbarTitle: Int?,
    val createdDate: String?,
    val title: String?,
    val body: String?
)
