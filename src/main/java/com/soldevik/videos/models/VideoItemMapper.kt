/*
 * Turns a Video into a generic list item, using the stream link as its id and formatting the
 * duration in seconds as minutes and two-digit seconds.
 */
package com.soldevik.videos.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.videos.ui.items.VideoItem

class VideoItemMapper {

    fun toVideoItem(video: Video): VideoItem {
        return VideoItem.GenericVideoItem(
            id = video.stream.link,
            thumbnail = video.thumbnailLink,
            duration = beautifiedDuration(video)
        )
    }

    private fun beautifiedDuration(video: Video): TextResource {
        val minutes = (video.duration / 60).toString()
        // For example, 125 gives "2:05". Minutes are not capped, so 3725 gives "62:05".
        val seconds = (video.duration % 60).toString().padStart(2, '0')
        return TextResource.fromText("$minutes:$seconds")
    }
}
