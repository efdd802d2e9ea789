/*
 * One-shot navigation commands the view model emits for the welcome screen to carry out.
 */
package com.soldevik.login.welcome.arch.viewmodel

internal sealed class WelcomeUIEvent {
    data class NavigateToWebsite(val url: String) : WelcomeUIEvent()
    data object NavigateToLogin : WelcomeUIEvent()
    data object NavigateToWalkthrough : WelcomeUIEvent()
}
