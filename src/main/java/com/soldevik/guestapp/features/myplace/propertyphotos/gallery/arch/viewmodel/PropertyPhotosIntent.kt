/*
 * Actions the photo gallery screen sends to its view model.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel

sealed class PropertyPhotosIntent {
    data object LoadData : PropertyPhotosIntent()
    /**
     * Index of the tapped photo in the gallery list.
     */
    data class OpenPhoto(val index: Int) : PropertyPhotosIntent()
}
