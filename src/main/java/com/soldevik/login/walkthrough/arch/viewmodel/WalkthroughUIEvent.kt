/*
 * One-off events the view model emits, here a single request to leave the walkthrough for login
 * methods.
 */
package com.soldevik.login.walkthrough.arch.viewmodel

sealed class WalkthroughUIEvent {
    data object NavigateToLoginMethods : WalkthroughUIEvent()
}
