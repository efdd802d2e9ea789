/*
 * Declares a closed set of payload-free singleton intents, so a `when` over MoreIntent can be
 * exhaustive without an else branch.
 */
package com.soldevik.guestapp.features.home.more.arch.viewmodel

sealed class MoreIntent {
    data object LoadData : MoreIntent()
    data object Update : MoreIntent()
    data object ShowTerms : MoreIntent()
    data object OpenDevTools : MoreIntent()
    data object OpenAbout : MoreIntent()
    data object OpenMyBookings: MoreIntent()
    data object LogOut : MoreIntent()
    data object LogOutConfirmed : MoreIntent()
    data object DismissLogOut : MoreIntent()
    data object ChangeLanguage : MoreIntent()
    data object DismissLanguageDialog : MoreIntent()
    data object LanguageDialogConfirmed : MoreIntent()
}
