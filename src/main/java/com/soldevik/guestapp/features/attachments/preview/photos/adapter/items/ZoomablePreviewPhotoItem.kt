/*
 * Holds one photo uri as a preview item tagged with view type 0.
 */
package com.soldevik.guestapp.features.attachments.preview.photos.adapter.items

data class ZoomablePreviewPhotoItem(val uri: String) : PreviewPhotoItem {
    override val itemViewType = PreviewPhotoItem.ZOOMABLE_VIEW_TYPE
}
