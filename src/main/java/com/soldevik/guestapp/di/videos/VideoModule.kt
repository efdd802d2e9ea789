/*
 * Wires the videos feature into the dependency graph as singletons. Network access starts from the
 * authenticated Retrofit instance, which yields VideoService and then the remote repo. The local
 * repo wraps the database's video DAO, and the thumbnail provider, built from screen dimensions,
 * feeds VideoMapper. The fetch use case receives both repos plus the mapper, the reservation use
 * case and a millisecond clock, while the observe use case gets only the local repo, the mapper
 * and the reservation use case.
 */
package com.soldevik.guestapp.di.videos

import com.soldevik.dimensionsprovider.DimensionsProvider
import com.soldevik.guestapp.core.clock.millis.CurrentMillisProvider
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.videos.arch.FetchVideosUseCase
import com.soldevik.videos.arch.FetchVideosUseCaseImpl
import com.soldevik.videos.arch.ObserveVideosUseCase
import com.soldevik.videos.arch.ObserveVideosUseCaseImpl
import com.soldevik.videos.arch.local.VideoLocalRepo
import com.soldevik.videos.arch.local.VideoLocalRepoImpl
import com.soldevik.videos.arch.remote.VideoRemoteRepo
import com.soldevik.videos.arch.remote.VideoRemoteRepoImpl
import com.soldevik.videos.arch.remote.VideoService
import com.soldevik.videos.arch.remote.thumbnail.ThumbnailProvider
import com.soldevik.videos.arch.remote.thumbnail.ThumbnailProviderImpl
import com.soldevik.videos.models.VideoItemMapper
import com.soldevik.videos.models.VideoMapper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 *  Making sure the following components are available
 *  whenever Videos module is installed
 *  in the app when requested.
 */
@Module
object VideoModule {

    @Provides @Singleton
    fun provideVideoRemoteRepo(videoService: VideoService): VideoRemoteRepo {
        return VideoRemoteRepoImpl(videoService)
    }

    @Provides @Singleton
    fun provideVideoLocalRepo(database: GuestAppDatabase): VideoLocalRepo {
        // The repo receives the video DAO rather than the whole database, which narrows what it
        // depends on.
        return VideoLocalRepoImpl(database.videoDao())
    }

    @Provides @Singleton
    fun provideVideoMapper(
        thumbnailProvider: ThumbnailProvider
    ): VideoMapper {
        // Both use cases get this one mapper instance, and with it one shared ThumbnailProvider.
        return VideoMapper(thumbnailProvider)
    }

    @Provides @Singleton
    fun provideVideoItemMapper(): VideoItemMapper = VideoItemMapper()

    @Provides @Singleton
    fun providesThumbnailProvider(
        dimensionsProvider: DimensionsProvider
    ): ThumbnailProvider {
        return ThumbnailProviderImpl(dimensionsProvider)
    }

    @Provides @Singleton
    fun provideFetchVideosUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        videoRemoteRepo: VideoRemoteRepo,
        videoLocalRepo: VideoLocalRepo,
        videoMapper: VideoMapper,
        currentMillisProvider: CurrentMillisProvider
    ): FetchVideosUseCase {
        // Named arguments keep the six dependencies matched to their parameters even if the
        // constructor's order changes.
        return FetchVideosUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            videoRemoteRepo = videoRemoteRepo,
            videoLocalRepo = videoLocalRepo,
            videoMapper = videoMapper,
            currentMillisProvider = currentMillisProvider)
    }

    @Provides @Singleton
    fun provideObserveVideosUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        getReservationUseCase: GetReservationUseCase,
        videoLocalRepo: VideoLocalRepo,
        videoMapper: VideoMapper
    ): ObserveVideosUseCase {
        // No remote repo or clock is passed here; of the video sources, only the local repo
        // reaches this use case.
        return ObserveVideosUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            getReservationUseCase = getReservationUseCase,
            videoLocalRepo = videoLocalRepo,
            videoMapper = videoMapper
        )
    }

    @Provides @Singleton
    fun provideVideoService(@AuthenticatedRetrofit retrofit: Retrofit): VideoService {
        // Retrofit generates the VideoService implementation at runtime. The AuthenticatedRetrofit
        // qualifier selects which configured Retrofit instance, and so which client setup, backs
        // its requests.
        return retrofit.create(VideoService::class.java)
    }
}
