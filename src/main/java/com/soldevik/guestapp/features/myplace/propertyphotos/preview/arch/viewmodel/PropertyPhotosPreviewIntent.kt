/*
 * Lists the intents the photo preview view model accepts; only LoadData exists.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel

sealed class PropertyPhotosPreviewIntent {
    data object LoadData : PropertyPhotosPreviewIntent()
}
