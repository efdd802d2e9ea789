/*
 * Holds one photo uri as a preview item tagged with view type 1.
 */
package com.soldevik.guestapp.features.attachments.preview.photos.adapter.items

data class NonZoomablePreviewPhotoItem(val uri: String) : PreviewPhotoItem {
    override val itemViewType = PreviewPhotoItem.NON_ZOOMABLE_VIEW_TYPE
}
