/*
 * Converts video responses into Video models or database entities, and converts entities back into
 * Video models. Both response paths pick the thumbnail through the ThumbnailProvider and store an
 * empty link when it returns null. The entity keeps the raw category string and joins the tags
 * into one string with DELIMITER, which toVideo(entity) splits again when reading.
 */
package com.soldevik.videos.models

import com.soldevik.guestapp.database.video.VideoEntity
import com.soldevik.videos.arch.remote.VideoResponse
import com.soldevik.videos.arch.remote.VideoStreamResponse
import com.soldevik.videos.arch.remote.thumbnail.ThumbnailProvider

class VideoMapper(private val thumbnailProvider: ThumbnailProvider) {

    fun toVideo(response: VideoResponse): Video {
        val category = VideoCategoryMapper.fromValue(response.category)
        return Video(
            name = response.name,
            duration = response.duration,
            tags = response.tags,
            category = category,
            thumbnailLink = thumbnailProvider.findBestQuality(response.thumbnails)?.link ?: "",
            stream = toVideoStream(response.stream),
            order = response.order
        )
    }

    private fun toVideoStream(response: VideoStreamResponse): VideoStream {
        return VideoStream(link = response.link)
    }

    /**
     * The category is stored as received and only mapped to the enum when read back, so an
     * unmatched value comes back as UNDEFINED.
     */
    fun toVideoEntity(response: VideoResponse, reservationId: String): VideoEntity {
        return VideoEntity(
            reservationId = reservationId,
            name = response.name,
            duration = response.duration,
            category = response.category,
            tags = response.tags.joinToString(DELIMITER) { it },
            thumbnailLink = thumbnailProvider.findBestQuality(response.thumbnails)?.link ?: "",
            link = response.stream.link,
            order = response.order
        )
    }

    /**
     * Splitting does not fully reverse the join: an empty tag list comes back as one empty tag,
     * and a tag containing DELIMITER comes back as several tags.
     */
    fun toVideo(entity: VideoEntity): Video {
        return Video(
            name = entity.name,
            duration = entity.duration,
            category = VideoCategoryMapper.fromValue(entity.category),
            tags = entity.tags.split(DELIMITER),
            thumbnailLink = entity.thumbnailLink,
            stream = VideoStream(link = entity.link),
            order = entity.order
        )
    }

    companion object {
        /**
         * This separator joins the tags into the entity's single tags string; changing it means
         * rows stored earlier no longer split into their tags.
         */
        const val DELIMITER = "¦‡|‡"
    }
}
