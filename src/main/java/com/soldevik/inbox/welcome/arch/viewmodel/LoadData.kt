/*
 * Intent asking the welcome-info view model to load the inbox item with this id.
 */
package com.soldevik.inbox.welcome.arch.viewmodel

internal data class LoadData(val inboxItemId: Int) : WelcomeInfoIntent()
