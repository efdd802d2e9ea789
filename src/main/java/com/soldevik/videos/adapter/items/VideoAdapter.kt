/*
 * Shows a list of videos, binding each into the generic video item layout. The thumbnail loads
 * through the image loader, the duration appears as text, and a tap reports the video's id to
 * onVideoClick. Diffing comes from VideoItemDiffCallback. Its payload lists of
 * GenericVideoItemPayload drive the payload bind overload, which refreshes only the thumbnail or
 * duration that changed instead of the whole row.
 */
package com.soldevik.videos.adapter.items

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.core.imageload.BGImageLoader
import com.soldevik.guestapp.core.imageload.BGImageLoaderListener
import com.soldevik.guestapp.core.imageload.LoadImageParams
import com.soldevik.textresource.asString
import com.soldevik.videos.adapter.diff.GenericVideoItemPayload
import com.soldevik.videos.adapter.diff.VideoItemDiffCallback
import com.soldevik.videos.databinding.ItemVideoItemGenericBinding
import com.soldevik.videos.ui.items.VideoItem
import com.soldevik.videos.ui.items.VideoItemCompat
import com.soldevik.view.extensions.onClickWithDebounce

/**
 *
 * Video generic ViewBindingAdapter extension
 *
 * @param bgImageLoader Image loader class for loading images
 * @param onVideoClick Function selector for when a video item is clicked
 *
 */
internal class VideoAdapter(
    private val bgImageLoader: BGImageLoader,
    private val onVideoClick: (String) -> Unit,
) : ViewBindingAdapter<VideoItemCompat, ViewBinding>(
    VideoItemDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VideoItemCompat, out ViewBinding> {
        val inflater = parent.layoutInflater

        return when(viewType) {
            // GENERIC_VIDEO_TYPE is the only one inflated here; every other value throws.
            VideoItemCompat.GENERIC_VIDEO_TYPE -> {
                // Passes false for attachToParent, since RecyclerView attaches the holder's view
                // itself.
                val binding = ItemVideoItemGenericBinding.inflate(inflater, parent, false)

                GenericVideoItemViewHolder(binding)
            }

            else -> throwUnknownViewTypeException(viewType)
        }
    }

    inner class GenericVideoItemViewHolder(
        binding: ItemVideoItemGenericBinding,
    ) : ViewBindingViewHolder<VideoItemCompat, ItemVideoItemGenericBinding>(binding) {

        /**
         * A full bind sets the thumbnail, the duration and a debounced click listener, which sends
         * the id of the item bound at that time.
         */
        override fun bind(item: VideoItemCompat) {
            // Throws ClassCastException for any other item type and relies on GENERIC_VIDEO_TYPE
            // rows holding only GenericVideoItem.
            val videoItem = item as VideoItem.GenericVideoItem

            bindThumbnail(videoItem)
            bindDuration(videoItem)

            // Set on click listener
            binding.root.onClickWithDebounce { onVideoClick(videoItem.id) }
        }

        override fun bind(item: VideoItemCompat, payloads: List<Any>) {
            super.bind(item, payloads)

            // An empty payload list stops after the base call, so the partial path below runs only
            // for payload-carrying updates.
            if (payloads.isEmpty()) return

            val videoItem = item as VideoItem.GenericVideoItem

            // Handle the case when we need to do partial updates
            val changePayloads = payloads
                .filterIsInstance<List<GenericVideoItemPayload>>()
                .flatten()

            // Every List payload is merged into one sequence, and non-list payloads are dropped.
            // For example, [[THUMBNAIL], [THUMBNAIL, DURATION]] runs bindThumbnail twice and
            // bindDuration once.
            for (payload in changePayloads) {
                when(payload) {
                    GenericVideoItemPayload.THUMBNAIL -> {
                        bindThumbnail(videoItem)
                    }

                    GenericVideoItemPayload.DURATION -> {
                        bindDuration(videoItem)
                    }
                }
            }
        }

        /**
         * Reloads the image into videoThumbnail from the item's thumbnail.
         */
        private fun bindThumbnail(item: VideoItem.GenericVideoItem) {
            val loadImageParams = LoadImageParams(item.thumbnail)

            // The listener is an empty object that overrides nothing, so the outcome of the load
            // is not acted on here.
            bgImageLoader.loadImage(
                binding.videoThumbnail,
                loadImageParams,
                object : BGImageLoaderListener {}
            )
        }

        private fun bindDuration(item: VideoItem.GenericVideoItem) {
            // The duration is a text resource, resolved to a string with the holder's ctx.
            binding.videoDuration.text = item.duration.asString(ctx)
        }
    }
}
