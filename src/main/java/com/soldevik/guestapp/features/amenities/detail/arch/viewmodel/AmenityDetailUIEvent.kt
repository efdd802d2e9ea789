/*
 * One-off event telling the screen to close, sent when loading fails.
 */
package com.soldevik.guestapp.features.amenities.detail.arch.viewmodel

sealed class AmenityDetailUIEvent {
    data object CloseScreen : AmenityDetailUIEvent()
}
