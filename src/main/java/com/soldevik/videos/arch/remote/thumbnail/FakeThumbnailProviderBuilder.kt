/*
 * Builds a ThumbnailProvider test double whose findBestQuality answer is set in advance and
 * ignores the list it is given. The setters return the builder for chaining, and the last one
 * called decides the outcome.
 */
package com.soldevik.videos.arch.remote.thumbnail

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.videos.arch.remote.VideoThumbnailResponse

class FakeThumbnailProviderBuilder {
    private var findBestQuality: StatefulMock<VideoThumbnailResponse> = StatefulMock.Fallback()

    fun findBestQualitySuccessfully(findBestQuality: VideoThumbnailResponse) = apply {
        this.findBestQuality = StatefulMock.WithValue(findBestQuality)
    }

    fun findBestQualityFailure(exception: Exception = TestException()) = apply {
        this.findBestQuality = StatefulMock.Fallback(exception)
    }

    fun build(): ThumbnailProvider = object : ThumbnailProvider {
        override fun findBestQuality(thumbnails: List<VideoThumbnailResponse>): VideoThumbnailResponse? {
            // The builder's field is read on every call, so changing the builder after build still
            // changes what the built provider returns.
            return this@FakeThumbnailProviderBuilder.findBestQuality.unbundled
        }
    }
}
