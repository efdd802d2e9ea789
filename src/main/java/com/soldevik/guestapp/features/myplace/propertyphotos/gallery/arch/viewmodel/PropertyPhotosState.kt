/*
 * Gallery screen state: the photo items to show, empty until loaded.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel

import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.items.PropertyPhotoItem

data class PropertyPhotosState(
    val photoItems: List<PropertyPhotoItem>,
)
