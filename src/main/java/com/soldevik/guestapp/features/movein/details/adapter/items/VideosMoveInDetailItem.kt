/*
 * A list item for the move-in videos section, holding a title, the video items and a loader flag,
 * together with its list-diff callbacks. Any two videos items count as the same item. Data-class
 * equality on all three fields decides whether the contents changed. getChangePayload lists one
 * payload for each field that differs, so the view can update only those parts.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.movein.details.adapter.diff.VideosMoveInDetailItemPayload
import com.soldevik.videos.ui.items.VideoItem

data class VideosMoveInDetailItem(
    override val title: TextResource,
    val videos: List<VideoItem>,
    val shouldShowVideoLoader: Boolean
) : MoveInDetailItem, TabbableItem, DiffableItem {

    override val itemViewType = MoveInDetailItem.VIDEOS_VIEW_TYPE

    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        return newItem is VideosMoveInDetailItem
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        return newItem is VideosMoveInDetailItem && newItem == this
    }

    /**
     * For example, when the videos arrive and the loader flag switches off at the same time, the
     * payload is [VIDEOS, IS_LOADING]. For a new item of another type, the payload is empty.
     */
    override fun getChangePayload(newItem: DiffableItem): List<Any> {
        val payloads = mutableListOf<VideosMoveInDetailItemPayload>()
        if (newItem !is VideosMoveInDetailItem) return payloads
        if (title != newItem.title) {
            payloads.add(VideosMoveInDetailItemPayload.TITLE)
        }
        if (videos != newItem.videos) {
            payloads.add(VideosMoveInDetailItemPayload.VIDEOS)
        }
        if (shouldShowVideoLoader != newItem.shouldShowVideoLoader) {
            payloads.add(VideosMoveInDetailItemPayload.IS_LOADING)
        }
        return payloads
    }
}
