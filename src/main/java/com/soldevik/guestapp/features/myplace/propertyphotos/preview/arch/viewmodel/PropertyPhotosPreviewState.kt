/*
 * Holds the preview screen state: the mapped photo items, empty until loaded.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel

import com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items.PreviewPhotoItem

data class PropertyPhotosPreviewState(
    val photoItems: List<PreviewPhotoItem>,
)
