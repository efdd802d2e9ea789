/*
 * Dagger module assembling the feedback feature: a remote repo over the authenticated Retrofit
 * client, a local repo over the database's options feedback DAO, mappers, a selection manager and
 * two use cases composed from them. Every binding is singleton-scoped, so the post and get use
 * cases share the same repo instances. The post use case also takes InboxItemsLocalRepo from
 * InboxListModule, tying the two modules together.
 */
package com.soldevik.guestapp.di.inbox

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items.FeedbackItemMapper
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.GetFeedbackUseCase
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.GetFeedbackUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.PostFeedbackUseCase
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.PostFeedbackUseCaseImpl
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local.FeedbackLocalRepo
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local.FeedbackLocalRepoImpl
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackAPIService
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackRemoteRepo
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackRemoteRepoImpl
import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.FeedbackItemSelectionManager
import com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager.FeedbackItemSelectionManagerImpl
import com.soldevik.guestapp.features.home.inbox.items.feedback.models.FeedbackMapper
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.models.InboxItemMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object FeedbackModule {

    @Provides
    @Singleton
    fun provideFeedbackRemoteRepo(
            @AuthenticatedRetrofit retrofit: Retrofit
    ): FeedbackRemoteRepo {
        // Retrofit generates the FeedbackAPIService implementation at runtime from the interface's
        // annotations; the @AuthenticatedRetrofit qualifier selects which configured Retrofit
        // instance backs it.
        val service = retrofit.create(FeedbackAPIService::class.java)
        return FeedbackRemoteRepoImpl(service)
    }

    /**
     * The local repo receives only the options feedback DAO, not the whole database.
     */
    @Provides
    @Singleton
    fun provideFeedbackLocalRepo(database: GuestAppDatabase): FeedbackLocalRepo =
            FeedbackLocalRepoImpl(database.optionsFeedbackDao())

    /**
     * The return type is inferred as the concrete FeedbackItemMapper, so consumers inject the
     * class itself rather than an interface.
     */
    @Provides
    @Singleton
    fun provideFeedbackItemMapper() = FeedbackItemMapper()

    /**
     * Being a singleton, one selection manager is shared by every consumer in the component.
     */
    @Provides
    @Singleton
    fun provideFeedbackItemSelectionManager(): FeedbackItemSelectionManager =
            FeedbackItemSelectionManagerImpl()

    /**
     * Posting needs both feedback repos, the inbox local repo and both mappers; because all are
     * singletons, the same repo instances are shared with GetFeedbackUseCase and with
     * InboxListModule's consumers.
     */
    @Provides
    @Singleton
    fun providePostFeedbackUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            feedbackRemoteRepo: FeedbackRemoteRepo,
            feedbackLocalRepo: FeedbackLocalRepo,
            inboxItemsLocalRepo: InboxItemsLocalRepo,
            feedbackMapper: FeedbackMapper,
            inboxItemMapper: InboxItemMapper): PostFeedbackUseCase =
            PostFeedbackUseCaseImpl(
                    appCoroutineDispatchers, feedbackRemoteRepo, feedbackLocalRepo,
                    inboxItemsLocalRepo, feedbackMapper, inboxItemMapper
            )

    /**
     * Reading feedback uses the same remote and local repos as posting, but has no inbox
     * dependencies.
     */
    @Provides
    @Singleton
    fun provideGetFeedbackUseCase(
            appCoroutineDispatchers: AppCoroutineDispatchers,
            feedbackRemoteRepo: FeedbackRemoteRepo,
            feedbackLocalRepo: FeedbackLocalRepo,
            feedbackMapper: FeedbackMapper
    ): GetFeedbackUseCase =
            GetFeedbackUseCaseImpl(
                    appCoroutineDispatchers, feedbackRemoteRepo, feedbackLocalRepo, feedbackMapper
            )
}
