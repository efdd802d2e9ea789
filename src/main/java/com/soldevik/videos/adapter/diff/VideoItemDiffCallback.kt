/*
 * Decides, for the adapter's list diffing, whether two entries are the same video, whether their
 * shown content matches and which fields changed. Each of the three overrides acts only when the
 * old entry is a GenericVideoItem and hands it to the matching extension function below. Any other
 * old entry never matches and yields an empty payload list. Identity rests on id, content on
 * thumbnail and duration, and the payload names exactly the fields that differ.
 */
package com.soldevik.videos.adapter.diff

import com.soldevik.guestapp.core.adapter.ViewBindingDiffUtilCallback
import com.soldevik.videos.ui.items.VideoItem
import com.soldevik.videos.ui.items.VideoItemCompat

/**
 *
 * ViewBindingDiffUtilCallback for VideoItems
 *
 */
object VideoItemDiffCallback : ViewBindingDiffUtilCallback<VideoItemCompat>() {

    override fun areItemsTheSame(oldItem: VideoItemCompat, newItem: VideoItemCompat): Boolean {
        return when(oldItem) {
            is VideoItem.GenericVideoItem -> oldItem.areItemsTheSame(newItem)

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: VideoItemCompat, newItem: VideoItemCompat): Boolean {
        return when(oldItem) {
            is VideoItem.GenericVideoItem -> oldItem.areContentsTheSame(newItem)

            else -> false
        }
    }

    override fun getChangePayload(oldItem: VideoItemCompat, newItem: VideoItemCompat): Any? {
        return when(oldItem) {
            is VideoItem.GenericVideoItem -> oldItem.getChangePayload(newItem)

            else -> emptyList<GenericVideoItemPayload>()
        }
    }

    fun VideoItem.GenericVideoItem.areItemsTheSame(newItem: VideoItemCompat): Boolean {
        return newItem is VideoItem.GenericVideoItem && id == newItem.id
    }

    /**
     * Compares only thumbnail and duration, the same two fields getChangePayload checks, so a
     * content mismatch with a generic newItem always gives a non-empty payload.
     */
    fun VideoItem.GenericVideoItem.areContentsTheSame(newItem: VideoItemCompat): Boolean {
        return newItem is VideoItem.GenericVideoItem
                && thumbnail == newItem.thumbnail
                && duration == newItem.duration
    }

    /**
     * Example: a changed thumbnail with an equal duration gives [THUMBNAIL], and both changed
     * gives [THUMBNAIL, DURATION] in that order.
     */
    fun VideoItem.GenericVideoItem.getChangePayload(newItem: VideoItemCompat): List<GenericVideoItemPayload> {
        val changes = mutableListOf<GenericVideoItemPayload>()

        // A newItem that is not a GenericVideoItem gets an empty list, not null.
        if (newItem !is VideoItem.GenericVideoItem) return changes

        if (thumbnail != newItem.thumbnail) {
            changes.add(GenericVideoItemPayload.THUMBNAIL)
        }

        if (duration != newItem.duration) {
            changes.add(GenericVideoItemPayload.DURATION)
        }

        return changes
    }
}
