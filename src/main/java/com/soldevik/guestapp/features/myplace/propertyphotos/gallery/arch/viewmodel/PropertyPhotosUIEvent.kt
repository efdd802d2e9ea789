/*
 * One-off navigation events the gallery view model sends out.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel

sealed class PropertyPhotosUIEvent {
    data class NavigateToPreviewPhoto(val index: Int) : PropertyPhotosUIEvent()
}
