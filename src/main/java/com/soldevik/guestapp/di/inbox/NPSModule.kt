/*
 * Binds the NPS feature. A remote repo over a Retrofit-generated NPSAPIService and a local repo
 * over the app database feed two use cases, GetNPSUseCase and PostNPSUseCase. All four providers
 * are @Singleton, so both use cases receive the same repo instances. The mappers, the inbox items
 * repo and the dispatchers come from elsewhere in the component graph.
 */
package com.soldevik.guestapp.di.inbox

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.GetNPSUseCase
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.GetNPSUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.PostNPSUseCase
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.PostNPSUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.local.NPSLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.local.NPSLocalRepoImpl
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSAPIService
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSRemoteRepo
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote.NPSRemoteRepoImpl
import com.soldevik.guestapp.features.home.inbox.items.nps.models.NPSMapper
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object NPSModule {

    @Provides
    @Singleton
    fun provideNPSRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit,
    ): NPSRemoteRepo {
        // Creates the service proxy from the Retrofit bound under @AuthenticatedRetrofit.
        val service = retrofit.create(NPSAPIService::class.java)
        return NPSRemoteRepoImpl(service)
    }

    @Provides
    @Singleton
    fun provideNPSLocalRepo(database: GuestAppDatabase): NPSLocalRepo {
        // The local repo is handed the database itself alongside its npsDao and promoteOptionsDao,
        // so both DAOs come from the same database instance it holds.
        return NPSLocalRepoImpl(database, database.npsDao(), database.promoteOptionsDao())
    }

    @Provides
    @Singleton
    fun provideGetNPSUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        npsLocalRepo: NPSLocalRepo,
        npsRemoteRepo: NPSRemoteRepo,
        npsMapper: NPSMapper,
    ): GetNPSUseCase {
        // Get receives both repos and the mapper, but no inbox dependencies.
        return GetNPSUseCaseImpl(appCoroutineDispatchers, npsLocalRepo, npsRemoteRepo, npsMapper)
    }

    @Provides
    @Singleton
    fun providePostNPSUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        npsRemoteRepo: NPSRemoteRepo,
        npsLocalRepo: NPSLocalRepo,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
        npsMapper: NPSMapper,
        inboxItemMapper: InboxItemMapper
    ): PostNPSUseCase {
        // Unlike Get, Post also receives InboxItemsLocalRepo and InboxItemMapper, along with the
        // same singleton NPS repos.
        return PostNPSUseCaseImpl(
            appCoroutineDispatchers,
            npsRemoteRepo,
            npsLocalRepo,
            inboxItemsLocalRepo,
            npsMapper,
            inboxItemMapper
        )
    }
}
