/*
 * Sealed root of the one-off events the welcome-info view model sends to the screen.
 */
package com.soldevik.inbox.welcome.arch.viewmodel

internal sealed class WelcomeInfoUIEvent
