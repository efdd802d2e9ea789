/*
 * Dagger bindings that wire the rating feature from the network and database layers up to its two
 * use cases. The remote repo wraps a Retrofit service built on the authenticated Retrofit, and the
 * local repo wraps the app database and two of its DAOs. Both use cases take those repos, so each
 * scoped instance is shared by reading and posting. Dagger resolves the repos before the use
 * cases, so no manual call order is needed.
 */
package com.soldevik.guestapp.di.inbox

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.GetRatingUseCase
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.GetRatingUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.PostRatingUseCase
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.PostRatingUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.local.RatingLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.local.RatingLocalRepoImpl
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingAPIService
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingRemoteRepo
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingRemoteRepoImpl
import com.soldevik.guestapp.features.home.inbox.items.rating.models.RatingMapper
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object RatingModule {

    @Provides
    @Singleton
    fun providesRatingRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): RatingRemoteRepo {
        // Retrofit generates the RatingAPIService implementation at runtime, and the constructor
        // reference passes it to RatingRemoteRepoImpl, so the repo only sees the service
        // interface.
        return retrofit.create(RatingAPIService::class.java).let(::RatingRemoteRepoImpl)
    }

    @Provides
    @Singleton
    fun providesRatingLocalRepo(
        database: GuestAppDatabase
    ): RatingLocalRepo {
        // The database itself is passed alongside the DAOs taken from it, so the repo and the DAOs
        // always refer to the same database instance.
        return RatingLocalRepoImpl(
            database,
            database.ratingDao(),
            database.promoteOptionsDao()
        )
    }

    @Provides
    @Singleton
    fun provideGetRatingUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        ratingLocalRepo: RatingLocalRepo,
        ratingRemoteRepo: RatingRemoteRepo,
        ratingMapper: RatingMapper
    ): GetRatingUseCase {
        return GetRatingUseCaseImpl(
            appCoroutineDispatchers,
            ratingLocalRepo,
            ratingRemoteRepo,
            ratingMapper
        )
    }

    @Provides
    @Singleton
    fun providePostRatingUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        ratingLocalRepo: RatingLocalRepo,
        ratingRemoteRepo: RatingRemoteRepo,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
        ratingMapper: RatingMapper,
        inboxItemMapper: InboxItemMapper
    ): PostRatingUseCase {
        // Unlike the get use case, posting also receives the inbox items repo and the inbox item
        // mapper, so it reaches inbox data as well as rating data.
        return PostRatingUseCaseImpl(
            appCoroutineDispatchers,
            ratingLocalRepo,
            ratingRemoteRepo,
            inboxItemsLocalRepo,
            ratingMapper,
            inboxItemMapper
        )
    }
}
