/*
 * Sealed preview item type whose one variant here holds a single photo URL.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items

sealed class PreviewPhotoItem {

    data class GenericPreviewPhotoItem(val photoUrl: String) : PreviewPhotoItem()

}
