/*
 * Closed set of UI events; only NavigateToAbout and ShowTerms carry a URL string, the rest are
 * payload-free singletons.
 */
package com.soldevik.guestapp.features.home.more.arch.viewmodel

sealed class MoreUIEvent {
    data class NavigateToAbout(
        val url: String,
    ) : MoreUIEvent()

    data object NavigateToMyBookings : MoreUIEvent()

    data object NavigateToDevTools : MoreUIEvent()

    data class ShowTerms(
        val url: String,
    ) : MoreUIEvent()

    data object NavigateToLanguageSettings : MoreUIEvent()
}
