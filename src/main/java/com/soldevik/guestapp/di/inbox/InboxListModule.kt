/*
 * Dagger module building the inbox data stack: a remote repo over the Retrofit InboxItemsService
 * on the authenticated client, a local repo over the database's inbox items DAO, and an observe
 * use case that combines the local repo with reservation lookup and item mapping. All three are
 * singletons, so FeedbackModule's post use case receives the same InboxItemsLocalRepo instance the
 * observe use case uses.
 */
package com.soldevik.guestapp.di.inbox

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.inbox.arch.ObserveInboxItemUseCase
import com.soldevik.inbox.arch.ObserveInboxItemUseCaseImpl
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.arch.local.InboxItemsLocalRepoImpl
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepo
import com.soldevik.inbox.arch.remote.InboxItemsRemoteRepoImpl
import com.soldevik.inbox.arch.remote.InboxItemsService
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.reservation.arch.GetReservationUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object InboxListModule {

    /**
     * The created service is passed straight into the InboxItemsRemoteRepoImpl constructor through
     * a function reference.
     */
    @Provides
    @Singleton
    fun providesInboxItemsRemoteRepo(@AuthenticatedRetrofit retrofit: Retrofit): InboxItemsRemoteRepo =
            retrofit.create(InboxItemsService::class.java)
                    .let(::InboxItemsRemoteRepoImpl)

    @Provides
    @Singleton
    fun providesInboxItemsLocalRepo(database: GuestAppDatabase): InboxItemsLocalRepo =
            InboxItemsLocalRepoImpl(database.inboxItemsDao())

    /**
     * The mapper and the reservation use case are injected from elsewhere in the graph, not built
     * here.
     */
    @Provides
    @Singleton
    fun providesObserveInboxItemUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            getReservationUseCase: GetReservationUseCase,
            mapper: InboxItemMapper,
            inboxItemsLocalRepo: InboxItemsLocalRepo
    ): ObserveInboxItemUseCase = ObserveInboxItemUseCaseImpl(appCoroutineDispatchers,
            getReservationUseCase, mapper, inboxItemsLocalRepo)
}
