/*
 * Runs against the server that BackendRule starts. The first test signs in, fetches reservations
 * and selects res-1001. It then wires the video repositories, mapper and use cases by calling
 * VideoModule's provider functions with the rule's graph, fetches MOVE_IN videos, reads them back
 * through the observing use case and maps one of them to a UI item. The second test wires
 * ExoPlayer's database, cache and download manager through AttachmentsModule, marks the
 * Robolectric network as validated, queues one download from the server and polls until it ends.
 */
package com.soldevik.videos

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.di.attachments.AttachmentsModule
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.dimensionprovider.DimensionsProviderModule
import com.soldevik.guestapp.di.filesizeformatter.FilesizeFormatModule
import com.soldevik.guestapp.di.filesystem.FileSystemModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.videos.VideoModule
import com.soldevik.login.BackendRule
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import com.soldevik.videos.arch.FetchVideosUseCase
import com.soldevik.videos.arch.ObserveVideosUseCase
import com.soldevik.videos.models.VideoCategory
import com.soldevik.videos.ui.items.VideoItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Watching move-in videos: the list comes from the backend, is kept on the device, and a video is downloaded into the player's cache. */
@RunWith(RobolectricTestRunner::class)
class VideosJobsTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun `move-in videos are fetched, stored for offline use and listed by their stream link`() = runBlocking {
        val account = rule.graph
        rule.signIn()
        account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
        account.selectReservation(SelectReservationUseCase.Params("res-1001"))
        // as VideoModule builds them
        val mapper = VideoModule.provideVideoMapper(
            VideoModule.providesThumbnailProvider(DimensionsProviderModule.providesDimensionsProvider(account.app)),
        )
        val localRepo = VideoModule.provideVideoLocalRepo(account.database)
        val remoteRepo = VideoModule.provideVideoRemoteRepo(VideoModule.provideVideoService(account.authenticatedRetrofit))
        val fetch = VideoModule.provideFetchVideosUseCase(
            account.dispatchers, account.getReservation, remoteRepo, localRepo, mapper, account.currentMillisProvider,
        )
        val observe = VideoModule.provideObserveVideosUseCase(account.dispatchers, account.getReservation, localRepo, mapper)

        fetch(FetchVideosUseCase.Params(VideoCategory.MOVE_IN))

        // fetch has returned before this line, so the first emission of the flow is expected to
        // hold the videos it stored.
        val videos = observe.produce(ObserveVideosUseCase.Params(VideoCategory.MOVE_IN)).first()
        // Both checks are needed: on an empty list, all() is true by itself.
        assertTrue(videos.isNotEmpty() && videos.all { it.category == VideoCategory.MOVE_IN })
        val item = VideoModule.provideVideoItemMapper().toVideoItem(videos.first { it.name == "Welcome to your home" })
        // The server's port is known only at run time, so the expected links are built from
        // rule.backend.url().
        assertEquals(
            VideoItem.GenericVideoItem(
                rule.backend.url() + "media/videos/welcome.m3u8",
                rule.backend.url() + "media/videos/welcome.jpg",
                TextResource.fromText("1:35"),
            ),
            item,
        )
    }

    @Test
    fun `a requested video is downloaded into the player cache`() {
        val account = rule.graph
        val app = account.app
        // as FileSystemModule and AttachmentsModule build them
        val localeProvider = LocaleProviderModule.provideLocaleProvider(app)
        val fileSystem = FileSystemModule.provideFileSystem(
            app, FilesizeFormatModule.provideFilesizeFormatter(app), ClockModule.provideCurrentZonedDateTimeProvider(),
            DateFormatterModule.provideDateFormatter(localeProvider, LocaleModule.provideGetUserDateTimePattern(app, localeProvider)),
            account.settings,
        )
        val database = AttachmentsModule.providesExoPlayerDatabaseProvider(app)
        val cache = AttachmentsModule.providesExoPlayerCache(fileSystem, AttachmentsModule.providesCacheEvictor(), database)
        val downloadManager = AttachmentsModule.providesExoDownloadManager(app, database, cache)
        // The request below sets no MIME type, so ExoPlayer downloads this URI as one progressive
        // file and does not read it as an HLS playlist.
        val uri = Uri.parse(rule.backend.url() + "media/videos/welcome.ts")

        // a validated network, which the manager's NETWORK requirement waits for
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // what VideoDownloadService does when it starts and gets the request VideoActivity sends it
        downloadManager.resumeDownloads()
        downloadManager.addDownload(DownloadRequest.Builder("welcome.mp4", uri).build())

        // Polls for up to 10 s. The manager reports state changes through the main looper, which
        // only idling advances under Robolectric, while the transfer itself runs on ExoPlayer's
        // own threads. isTerminalState is true for both completed and failed, so a failure also
        // ends the loop early and is then caught by the assertion below.
        val deadline = System.currentTimeMillis() + 10_000
        var download: Download? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            download = downloadManager.downloadIndex.getDownload("welcome.mp4")
            if (download != null && download.isTerminalState) break
            Thread.sleep(20)
        }
        assertEquals(Download.STATE_COMPLETED, download?.state)
        // For a request without a custom cache key, ExoPlayer keys cached data by the URI string.
        // Length Long.MAX_VALUE counts every cached byte from position 0.
        assertTrue(cache.getCachedBytes(uri.toString(), 0, Long.MAX_VALUE) > 0)
        // 3 is also ExoPlayer's DEFAULT_MAX_PARALLEL_DOWNLOADS.
        assertEquals(3, downloadManager.maxParallelDownloads)
        // The manager is released before the cache it writes into. A SimpleCache folder can be
        // held by only one instance at a time, so an unreleased cache would make a later opening
        // of the same folder throw.
        downloadManager.release()
        cache.release()
    }
}
