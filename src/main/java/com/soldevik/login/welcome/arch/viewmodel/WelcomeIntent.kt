/*
 * Inputs the welcome screen sends to its view model: two button actions and the initial data load.
 */
package com.soldevik.login.welcome.arch.viewmodel

internal sealed class WelcomeIntent {
    data object OpenWebsite : WelcomeIntent()
    data object ManageBooking : WelcomeIntent()

    data class LoadData(val magicLink: String?) : WelcomeIntent()
}
