/*
 * Builds a PostFeedbackUseCase from six inputs: dispatchers, the remote and local feedback
 * repositories, the inbox items local repository, and two mappers. Every input is held as a
 * Provider and resolved only inside get. FeedbackRemoteRepo comes from Retrofit and
 * FeedbackLocalRepo from GuestAppDatabase through the feedback factories, and InboxItemsLocalRepo
 * is the type InboxListModule_ProvidesInboxItemsLocalRepoFactory also builds from
 * GuestAppDatabase. So one use case touches both the feedback and the inbox storage.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.PostFeedbackUseCase;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local.FeedbackLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.feedback.models.FeedbackMapper;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackModule_ProvidePostFeedbackUseCaseFactory implements Factory<PostFeedbackUseCase> {
    // Queried first in get.
    private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

    // Queried second, before either local repository.
    private final Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider;

    // Queried third; backed by the same database type as the inbox repository.
    private final Provider<FeedbackLocalRepo> feedbackLocalRepoProvider;

    // Queried fourth, after the feedback repositories.
    private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

    // Queried fifth.
    private final Provider<FeedbackMapper> feedbackMapperProvider;

    // Queried last; a failure in any earlier Provider means it is never reached.
    private final Provider<InboxItemMapper> inboxItemMapperProvider;

    // Only stores the six Providers; nothing is resolved until get.
    public FeedbackModule_ProvidePostFeedbackUseCaseFactory(
            Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
            Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider,
            Provider<FeedbackLocalRepo> feedbackLocalRepoProvider,
            Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
            Provider<FeedbackMapper> feedbackMapperProvider,
            Provider<InboxItemMapper> inboxItemMapperProvider) {
        this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
        this.feedbackRemoteRepoProvider = feedbackRemoteRepoProvider;
        this.feedbackLocalRepoProvider = feedbackLocalRepoProvider;
        this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
        this.feedbackMapperProvider = feedbackMapperProvider;
        this.inboxItemMapperProvider = inboxItemMapperProvider;
    }

    @Override
    public PostFeedbackUseCase get() {
        // Left-to-right evaluation fixes the resolution order: dispatchers, remote repo, feedback
        // local repo, inbox local repo, feedback mapper, inbox mapper. The module method runs only
        // if all six calls return.
        return providePostFeedbackUseCase(appCoroutineDispatchersProvider.get(), feedbackRemoteRepoProvider.get(), feedbackLocalRepoProvider.get(), inboxItemsLocalRepoProvider.get(), feedbackMapperProvider.get(), inboxItemMapperProvider.get());
    }

    public static FeedbackModule_ProvidePostFeedbackUseCaseFactory create(
            Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
            Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider,
            Provider<FeedbackLocalRepo> feedbackLocalRepoProvider,
            Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
            Provider<FeedbackMapper> feedbackMapperProvider,
            Provider<InboxItemMapper> inboxItemMapperProvider) {
        // Returns a new factory per call; arguments are passed by position, so their order must
        // stay aligned with the constructor.
        return new FeedbackModule_ProvidePostFeedbackUseCaseFactory(appCoroutineDispatchersProvider, feedbackRemoteRepoProvider, feedbackLocalRepoProvider, inboxItemsLocalRepoProvider, feedbackMapperProvider, inboxItemMapperProvider);
    }

    public static PostFeedbackUseCase providePostFeedbackUseCase(
            AppCoroutineDispatchers appCoroutineDispatchers, FeedbackRemoteRepo feedbackRemoteRepo,
            FeedbackLocalRepo feedbackLocalRepo, InboxItemsLocalRepo inboxItemsLocalRepo,
            FeedbackMapper feedbackMapper, InboxItemMapper inboxItemMapper) {
        // Throws a NullPointerException if the module returns null instead of a use case.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.providePostFeedbackUseCase(appCoroutineDispatchers, feedbackRemoteRepo, feedbackLocalRepo, inboxItemsLocalRepo, feedbackMapper, inboxItemMapper));
    }
}
