/*
 * Models the two kinds of videos list entries, a real video and a loading marker, and each reports
 * its own view type constant.
 */
package com.soldevik.videos.ui.items

import com.soldevik.core.platform.resources.TextResource

sealed class VideoItem : VideoItemCompat {

    data class GenericVideoItem(
        val id: String,
        val thumbnail: String,
        val duration: TextResource
    ) : VideoItem() {
        override val itemViewType: Int
            get() = VideoItemCompat.GENERIC_VIDEO_TYPE
    }

    /**
     * Single stateless instance, so every loading entry is the same object.
     */
    data object LoadingVideoItem : VideoItem() {
        override val itemViewType: Int
            get() = VideoItemCompat.LOADING_VIDEO_TYPE
    }
}
