/*
 * Seals photo preview items to the two data classes, each tagged with one of these two distinct
 * view type numbers.
 */
package com.soldevik.guestapp.features.attachments.preview.photos.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

sealed interface PreviewPhotoItem : ViewBindingAdapterItem {

    companion object {
        const val ZOOMABLE_VIEW_TYPE = 0
        const val NON_ZOOMABLE_VIEW_TYPE = 1
    }
}
