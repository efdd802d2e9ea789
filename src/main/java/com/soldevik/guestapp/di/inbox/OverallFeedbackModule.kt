/*
 * Builds the graph for the overall feedback feature. A Retrofit-backed remote repo and a local
 * repo over the promote-options DAO underpin four use cases: fetch, update, observe and submit.
 * Argument-free item mappers, a navigator and an analytics tracker are provided alongside them.
 * Every provider is @Singleton, so all four use cases share one local repo and one
 * OverallFeedbackMapper, and fetch and submit share one remote repo. Only the submit use case
 * reaches InboxItemsLocalRepo.
 */
package com.soldevik.guestapp.di.inbox

import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator
import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigatorImpl
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker
import com.soldevik.inbox.overallfeedback.arch.FetchOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.arch.FetchOverallFeedbackUseCaseImpl
import com.soldevik.inbox.overallfeedback.arch.ObserveOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.arch.ObserveOverallFeedbackUseCaseImpl
import com.soldevik.inbox.overallfeedback.arch.SubmitOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.arch.SubmitOverallFeedbackUseCaseImpl
import com.soldevik.inbox.overallfeedback.arch.UpdateOverallFeedbackUseCase
import com.soldevik.inbox.overallfeedback.arch.UpdateOverallFeedbackUseCaseImpl
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo
import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepoImpl
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackRemoteRepo
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackRemoteRepoImpl
import com.soldevik.inbox.overallfeedback.arch.remote.OverallFeedbackService
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItemMapper
import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackLandingMapper
import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackSubmittedItemMapper
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.promotion.models.PromoteOptionMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * An object module, so Dagger calls these providers without creating an instance.
 */
@Module
object OverallFeedbackModule {

    @Provides
    @Singleton
    fun provideOverallFeedbackAnalyticsTracker(analyticsTracker: AnalyticsTracker): OverallFeedbackAnalyticsTracker {
        // Wraps the app-wide AnalyticsTracker, the same way the move-in feedback tracker does.
        return OverallFeedbackAnalyticsTracker(analyticsTracker)
    }

    @Provides
    @Singleton
    fun provideCategoriesItemMapper(): CategoriesItemMapper {
        // The item mappers take no arguments, and nothing in this module depends on them. They are
        // provided under their concrete types for injection elsewhere.
        return CategoriesItemMapper()
    }

    @Provides
    @Singleton
    fun provideOverallFeedbackSubmittedItemMapper(): OverallFeedbackSubmittedItemMapper {
        return OverallFeedbackSubmittedItemMapper()
    }

    @Provides
    @Singleton
    fun provideOverallFeedbackLandingItemMapper(): OverallFeedbackLandingMapper {
        return OverallFeedbackLandingMapper()
    }

    @Provides
    @Singleton
    fun provideOverallFeedbackNavigator(): OverallFeedbackNavigator {
        // Binding to the interface lets consumers depend on OverallFeedbackNavigator rather than
        // on its implementation.
        return OverallFeedbackNavigatorImpl()
    }

    @Provides
    @Singleton
    fun provideOverallFeedbackRemoteRepo(
        @AuthenticatedRetrofit retrofit: Retrofit,
    ): OverallFeedbackRemoteRepo {
        // The service proxy comes from the Retrofit bound under @AuthenticatedRetrofit, as in the
        // other feedback modules.
        val service = retrofit.create(OverallFeedbackService::class.java)
        return OverallFeedbackRemoteRepoImpl(service)
    }

    @Provides
    @Singleton
    fun provideOverallFeedbackLocalRepo(
        guestAppDatabase: GuestAppDatabase,
    ): OverallFeedbackLocalRepo {
        // Only promoteOptionsDao is passed, not the whole database, so this repo's storage access
        // is limited to that DAO. NPSLocalRepoImpl is built with the same DAO.
        return OverallFeedbackLocalRepoImpl(guestAppDatabase.promoteOptionsDao())
    }

    @Provides
    @Singleton
    fun provideOverallFeedbackMapper(promoteOptionMapper: PromoteOptionMapper): OverallFeedbackMapper {
        // Takes the same PromoteOptionMapper dependency as MoveInFeedbackMapper.
        return OverallFeedbackMapper(promoteOptionMapper)
    }

    @Provides
    @Singleton
    fun provideFetchOverallFeedbackUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        overallFeedbackRemoteRepo: OverallFeedbackRemoteRepo,
        overallFeedbackLocalRepo: OverallFeedbackLocalRepo,
        overallFeedbackMapper: OverallFeedbackMapper
    ): FetchOverallFeedbackUseCase {
        // Apart from submit, this is the only use case here that is given the remote repo.
        return FetchOverallFeedbackUseCaseImpl(
            appCoroutineDispatchers,
            overallFeedbackRemoteRepo,
            overallFeedbackLocalRepo,
            overallFeedbackMapper
        )
    }

    @Provides
    @Singleton
    fun provideUpdateOverallFeedbackUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        overallFeedbackLocalRepo: OverallFeedbackLocalRepo,
        overallFeedbackMapper: OverallFeedbackMapper,
    ): UpdateOverallFeedbackUseCase {
        // Update and observe take identical dependencies, the local repo and the mapper, and no
        // remote repo is injected into either.
        return UpdateOverallFeedbackUseCaseImpl(appCoroutineDispatchers, overallFeedbackLocalRepo, overallFeedbackMapper)
    }

    @Provides
    @Singleton
    fun provideObserveOverallFeedbackUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        overallFeedbackLocalRepo: OverallFeedbackLocalRepo,
        overallFeedbackMapper: OverallFeedbackMapper,
    ): ObserveOverallFeedbackUseCase {
        return ObserveOverallFeedbackUseCaseImpl(appCoroutineDispatchers, overallFeedbackLocalRepo, overallFeedbackMapper)
    }

    @Provides
    @Singleton
    fun provideSubmitOverallFeedbackUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        overallFeedbackRemoteRepo: OverallFeedbackRemoteRepo,
        overallFeedbackLocalRepo: OverallFeedbackLocalRepo,
        overallFeedbackMapper: OverallFeedbackMapper,
        inboxItemsLocalRepo: InboxItemsLocalRepo
    ): SubmitOverallFeedbackUseCase {
        // Submit is the only use case here given the remote repo, the local repo and the inbox
        // items repo together.
        return SubmitOverallFeedbackUseCaseImpl(
            appCoroutineDispatchers,
            overallFeedbackRemoteRepo,
            overallFeedbackLocalRepo,
            overallFeedbackMapper,
            inboxItemsLocalRepo,
        )
    }
}
