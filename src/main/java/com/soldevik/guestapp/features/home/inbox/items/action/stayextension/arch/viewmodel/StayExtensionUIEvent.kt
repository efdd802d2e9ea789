/*
 * A one-off signal telling the screen to open the stay-extension flow.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel

sealed class StayExtensionUIEvent {
    object OpenExtensionFlow : StayExtensionUIEvent()
}
