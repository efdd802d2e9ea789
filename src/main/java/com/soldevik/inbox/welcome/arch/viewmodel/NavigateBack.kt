package com.soldevik.inbox.welcome.arch.viewmodel

/**
 * Emitted when the inbox item is missing or fails to load.
 */
internal data object NavigateBack : WelcomeInfoUIEvent()
