/*
 * Wires the move-in feedback feature into the Dagger graph. A remote repo built from a Retrofit
 * service and a local repo over the app database sit under four use cases that fetch, observe,
 * schedule submission of and submit feedback. Every provider except the observe use case is
 * @Singleton, so the component builds each once and hands that same instance to every consumer. As
 * a result all four use cases share one MoveInFeedbackLocalRepo, and the fetch and submit use
 * cases share one remote repo. Dagger resolves the calls in dependency order, so the providers can
 * be declared in any order here.
 */
package com.soldevik.guestapp.di.inbox

import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.di.network.AuthenticatedRetrofit
import com.soldevik.guestapp.features.home.inbox.items.notifications.MoveInFeedbackPushNotificationManagerImpl
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo
import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator
import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigatorImpl
import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker
import com.soldevik.inbox.movein.feedback.arch.FetchMoveInFeedbackUseCase
import com.soldevik.inbox.movein.feedback.arch.FetchMoveInFeedbackUseCaseImpl
import com.soldevik.inbox.movein.feedback.arch.ObserveMoveInFeedbackUseCase
import com.soldevik.inbox.movein.feedback.arch.ObserveMoveInFeedbackUseCaseImpl
import com.soldevik.inbox.movein.feedback.arch.ScheduleMoveInFeedbackSubmissionUseCase
import com.soldevik.inbox.movein.feedback.arch.ScheduleMoveInFeedbackSubmissionUseCaseImpl
import com.soldevik.inbox.movein.feedback.arch.SubmitMoveInFeedbackUseCase
import com.soldevik.inbox.movein.feedback.arch.SubmitMoveInFeedbackUseCaseImpl
import com.soldevik.inbox.movein.feedback.arch.local.MoveInFeedbackLocalRepo
import com.soldevik.inbox.movein.feedback.arch.local.MoveInFeedbackLocalRepoImpl
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackRemoteRepo
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackRemoteRepoImpl
import com.soldevik.inbox.movein.feedback.arch.remote.MoveInFeedbackService
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackMapper
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagClassifier
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagClassifierImpl
import com.soldevik.inbox.movein.feedback.notifications.MoveInFeedbackPushNotificationManager
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.promotion.models.PromoteOptionMapper
import com.soldevik.pushnotification.PushNotificationManager
import com.soldevik.synchronization.BackgroundScheduler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Declared as an object so Dagger can call the providers without creating a module instance.
 */
@Module
object MoveInFeedbackModule {
    @Provides
    @Singleton
    fun provideMoveInFeedbackAnalyticsTracker(analyticsTracker: AnalyticsTracker): MoveInFeedbackAnalyticsTracker {
        return MoveInFeedbackAnalyticsTracker(analyticsTracker)
    }

    @Provides
    @Singleton
    fun provideMoveInFeedbackRemoteRepo(@AuthenticatedRetrofit retrofit: Retrofit): MoveInFeedbackRemoteRepo {
        // retrofit.create builds a runtime proxy that implements MoveInFeedbackService. The
        // qualifier selects the Retrofit bound under @AuthenticatedRetrofit, so the service uses
        // that instance's configuration.
        val service = retrofit.create(MoveInFeedbackService::class.java)
        return MoveInFeedbackRemoteRepoImpl(service)
    }

    @Provides
    @Singleton
    fun provideMoveInFeedbackLocalRepo(database: GuestAppDatabase): MoveInFeedbackLocalRepo {
        return MoveInFeedbackLocalRepoImpl(database)
    }

    @Provides
    @Singleton
    fun provideMoveInFeedbackPushNotificationManager(pushNotificationManager: PushNotificationManager): MoveInFeedbackPushNotificationManager {
        // The implementation wraps the injected PushNotificationManager. In this module only the
        // submit use case consumes it.
        return MoveInFeedbackPushNotificationManagerImpl(pushNotificationManager)
    }

    @Provides
    @Singleton
    fun provideFetchMoveInFeedbackUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        moveInFeedbackRemoteRepo: MoveInFeedbackRemoteRepo,
        moveInFeedbackLocalRepo: MoveInFeedbackLocalRepo,
        moveInFeedbackMapper: MoveInFeedbackMapper,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
    ): FetchMoveInFeedbackUseCase {
        // Receives the same singleton remote and local repos that the submit use case gets, along
        // with the shared mapper and the inbox items repo.
        return FetchMoveInFeedbackUseCaseImpl(
            appCoroutineDispatchers,
            moveInFeedbackRemoteRepo,
            moveInFeedbackLocalRepo,
            moveInFeedbackMapper,
            inboxItemsLocalRepo,
        )
    }

    @Provides
    @Singleton
    fun provideMoveInFeedbackTagClassifierImpl(): MoveInFeedbackTagClassifier {
        return MoveInFeedbackTagClassifierImpl()
    }

    @Provides
    @Singleton
    fun provideMoveInFeedbackMapper(promoteOptionMapper: PromoteOptionMapper): MoveInFeedbackMapper {
        // This single mapper instance is shared by the fetch and observe use cases.
        return MoveInFeedbackMapper(promoteOptionMapper)
    }

    @Provides
    @Singleton
    fun provideMoveInFeedbackNavigator(): MoveInFeedbackNavigator {
        return MoveInFeedbackNavigatorImpl()
    }

    /**
     * Unlike every other provider here, this one has no scope, so each injection site gets a new
     * ObserveMoveInFeedbackUseCaseImpl. Each of those still wraps the singleton local repo and
     * mapper.
     */
    @Provides
    fun provideObserveMoveInFeedbackUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        moveInFeedbackLocalRepo: MoveInFeedbackLocalRepo,
        moveInFeedbackMapper: MoveInFeedbackMapper,
    ): ObserveMoveInFeedbackUseCase {
        return ObserveMoveInFeedbackUseCaseImpl(
            appCoroutineDispatchers,
            moveInFeedbackLocalRepo,
            moveInFeedbackMapper,
        )
    }

    @Provides
    @Singleton
    fun provideScheduleMoveInFeedbackSubmissionUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        moveInFeedbackLocalRepo: MoveInFeedbackLocalRepo,
        backgroundScheduler: BackgroundScheduler,
        inboxItemsLocalRepo: InboxItemsLocalRepo
    ): ScheduleMoveInFeedbackSubmissionUseCase {
        // Takes the BackgroundScheduler instead of the remote repo, so no network dependency is
        // injected into this use case. It shares the local repo and the inbox items repo with
        // submit.
        return ScheduleMoveInFeedbackSubmissionUseCaseImpl(
            appCoroutineDispatchers,
            moveInFeedbackLocalRepo,
            backgroundScheduler,
            inboxItemsLocalRepo
        )
    }

    @Provides
    @Singleton
    fun provideSubmitMoveInFeedbackUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        moveInFeedbackRemoteRepo: MoveInFeedbackRemoteRepo,
        moveInFeedbackLocalRepo: MoveInFeedbackLocalRepo,
        inboxItemsLocalRepo: InboxItemsLocalRepo,
        moveInFeedbackPushNotificationManager: MoveInFeedbackPushNotificationManager,
    ): SubmitMoveInFeedbackUseCase {
        // This is the only use case here that receives the push notification manager. It also
        // holds the same remote repo as fetch.
        return SubmitMoveInFeedbackUseCaseImpl(
            appCoroutineDispatchers,
            moveInFeedbackRemoteRepo,
            moveInFeedbackLocalRepo,
            inboxItemsLocalRepo,
            moveInFeedbackPushNotificationManager,
        )
    }
}
