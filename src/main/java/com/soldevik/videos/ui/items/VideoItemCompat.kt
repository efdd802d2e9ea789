/*
 * Common supertype for video list items, defining the distinct view type numbers they return.
 */
package com.soldevik.videos.ui.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

sealed interface VideoItemCompat : ViewBindingAdapterItem {

    companion object {
        const val GENERIC_VIDEO_TYPE = 0
        const val LOADING_VIDEO_TYPE = 1
    }
}
