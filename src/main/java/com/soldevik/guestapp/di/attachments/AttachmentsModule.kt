/*
 * Builds the singletons behind media attachments. One ExoPlayer database provider is shared by the
 * video cache and the download manager, so cache and download records live in the same database.
 * The cache keeps video data in the file system's videos directory, bounded by a
 * least-recently-used evictor, and the download manager writes into that same cache. Thumbnail
 * creators for images, videos and PDFs are built separately, each over the shared FileSystem.
 */
package com.soldevik.guestapp.di.attachments

import android.app.Application
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.soldevik.filesystem.FileSystem
import com.soldevik.thumbnails.ImageThumbnailCreator
import com.soldevik.thumbnails.ImageThumbnailCreatorImp
import com.soldevik.thumbnails.PdfThumbnailCreator
import com.soldevik.thumbnails.PdfThumbnailCreatorImp
import com.soldevik.thumbnails.VideoThumbnailCreator
import com.soldevik.thumbnails.VideoThumbnailCreatorImp
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module()
object AttachmentsModule {

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes (100 MiB), the ceiling given to the evictor.
     */
    private const val CACHE_SIZE = 100L * 1024L * 1024L

    @Provides
    @Singleton
    fun providesExoPlayerDatabaseProvider(application: Application): StandaloneDatabaseProvider {
        return StandaloneDatabaseProvider(application)
    }

    @Provides
    @Singleton
    fun providesExoPlayerCache(fileSystem: FileSystem, cacheEvictor: CacheEvictor, standaloneDatabaseProvider: StandaloneDatabaseProvider): Cache {
        // SimpleCache takes ownership of its directory, so a second instance on videosDirectory in
        // the same process would fail; the singleton scope keeps it to one per component.
        return SimpleCache(
            fileSystem.videosDirectory,
            cacheEvictor,
            standaloneDatabaseProvider,
        )
    }

    @Provides
    @Singleton
    fun providesCacheEvictor(): CacheEvictor {
        // This keeps only the most recently accessed data in the cache
        return LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
    }

    @Provides
    @Singleton
    fun providesExoDownloadManager(application: Application, standaloneDatabaseProvider: StandaloneDatabaseProvider, cache: Cache): DownloadManager {
        // Shares the cache and database provider with the player side, so finished downloads are
        // readable from the same cache.
        return DownloadManager(
            application,
            standaloneDatabaseProvider,
            cache,
            DefaultHttpDataSource.Factory().setUserAgent("okhttp/4.12.0"),
            Runnable::run
        ).apply {
            // Downloads run only while a network connection is available and pause when it is
            // lost.
            requirements = Requirements(Requirements.NETWORK)
            // At most three downloads run at once; the rest wait queued.
            maxParallelDownloads  = 3
        }
    }

    @Provides
    @Singleton
    fun providesImageThumbnailCreator(fileSystem: FileSystem): ImageThumbnailCreator {
        return ImageThumbnailCreatorImp(fileSystem)
    }

    @Provides
    @Singleton
    fun providesVideoThumbnailCreator(fileSystem: FileSystem): VideoThumbnailCreator {
        return VideoThumbnailCreatorImp(fileSystem)
    }

    @Provides
    @Singleton
    fun providesPdfThumbnailCreator(application: Application, fileSystem: FileSystem): PdfThumbnailCreator {
        return PdfThumbnailCreatorImp(application, fileSystem)
    }
}
