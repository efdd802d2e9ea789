/*
 * Builds ExoPlayer media sources for a video uri. create picks a progressive or HLS factory by
 * video type, and either one gets a data source chosen by uri scheme: http, https and ftp go
 * through a cache-backed source that fills the injected Cache, and other schemes go to the default
 * source. The data source factories are built once per instance and shared by every call.
 */
package com.soldevik.guestapp.features.attachments.preview.video

import android.app.Application
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.soldevik.navigation.VideoType
import javax.inject.Inject

class MediaSourceFactory @Inject constructor(
    application: Application,
    cache: Cache
) {
    /**
     * Uses the library's default timeouts and allows redirects between http and https.
     */
    private val defaultHttpDataSource =
        DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(application, "com.soldevik.guestapp"))
            .setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
            .setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
            .setAllowCrossProtocolRedirects(true)

    /**
     * Serves non-network uris itself and passes http uris to the http source above.
     */
    private val defaultDataSourceFactory =
        DefaultDataSource.Factory(application, defaultHttpDataSource)

    /**
     * Cache reads go through the default data source; what the cache lacks comes from the http
     * source and is written to the cache.
     */
    private val cacheDataSourceFactory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setCacheReadDataSourceFactory(defaultDataSourceFactory)
            .setUpstreamDataSourceFactory(defaultHttpDataSource)

    /**
     * The when is an expression, so it must cover every VideoType value.
     */
    fun create(videoType: VideoType, uri: Uri): MediaSource {
        val factory = when (videoType) {
            VideoType.PROGRESSIVE -> {
                ProgressiveMediaSource.Factory(createMediaSourceFactory(uri))
            }
            VideoType.HLS -> {
                HlsMediaSource.Factory(createMediaSourceFactory(uri))
            }
        }
        return factory.createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * The scheme match ignores case, so HTTPS also uses the cache. A uri with no scheme fails
     * every check and takes the default source.
     */
    private fun createMediaSourceFactory(uri: Uri): DataSource.Factory {
        return when {
            uri.scheme.equals("http", true) ||
                uri.scheme.equals("https", true) ||
                uri.scheme.equals("ftp", true)
            -> cacheDataSourceFactory

            else -> defaultDataSourceFactory
        }
    }
}
