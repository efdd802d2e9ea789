/*
 * Signals for the UI layer: handle the navigation icon or open an email app.
 */
package com.soldevik.login.magiclinksuccess.arch.viewmodel

sealed class MagicLinkResultUIEvent {

    data object NavigationIconClicked : MagicLinkResultUIEvent()

    data object OpenEmailApp : MagicLinkResultUIEvent()
}
