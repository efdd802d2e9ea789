package com.soldevik.support.session.arch.local

import android.media.MediaMetadataRetriever
import android.net.Uri

@Suppress("KDocUnresolvedReference")
class VideoDurationProviderImp : VideoDurationProvider {

    override fun getDuration(videoUri: String): Long? {
        return try {
            // What's the best action to take if the file doesn't exist?
            if (Uri.parse(videoUri).scheme != "file") {
                // We don't support fetching video duration
                // from Uri scheme other than file
                return null
            }
            // use closes the retriever even when setDataSource or extraction throws.
            MediaMetadataRetriever().use { metadataRetriever ->
                metadataRetriever.setDataSource(videoUri)
                // The duration value is milliseconds as text. A missing key or non-numeric text
                // yields null rather than an error.
                val durationString = metadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )
                durationString?.toLongOrNull()
            }
        } catch (exception: Exception) {
            // What's the best action to take in case of an error?
            null
        }
    }
}
