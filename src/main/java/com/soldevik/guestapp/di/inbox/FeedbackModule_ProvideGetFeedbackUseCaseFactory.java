/*
 * Builds a GetFeedbackUseCase from four inputs: coroutine dispatchers, the remote and local
 * feedback repositories, and a FeedbackMapper. Each input is held as a Provider and resolved only
 * inside get, in argument order. FeedbackRemoteRepo is the type built from Retrofit by
 * FeedbackModule_ProvideFeedbackRemoteRepoFactory, and FeedbackLocalRepo the type built from
 * GuestAppDatabase by FeedbackModule_ProvideFeedbackLocalRepoFactory, so one get can reach both
 * Retrofit and the database.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.GetFeedbackUseCase;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local.FeedbackLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.feedback.models.FeedbackMapper;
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
public final class FeedbackModule_ProvideGetFeedbackUseCaseFactory implements Factory<GetFeedbackUseCase> {
    // First Provider queried in get.
    private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

    // Second Provider queried in get.
    private final Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider;

    // Third Provider queried in get.
    private final Provider<FeedbackLocalRepo> feedbackLocalRepoProvider;

    // Last Provider queried in get, after both repositories.
    private final Provider<FeedbackMapper> feedbackMapperProvider;

    // Stores the Providers without calling them, so no dependency is created until get runs.
    public FeedbackModule_ProvideGetFeedbackUseCaseFactory(
            Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
            Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider,
            Provider<FeedbackLocalRepo> feedbackLocalRepoProvider,
            Provider<FeedbackMapper> feedbackMapperProvider) {
        this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
        this.feedbackRemoteRepoProvider = feedbackRemoteRepoProvider;
        this.feedbackLocalRepoProvider = feedbackLocalRepoProvider;
        this.feedbackMapperProvider = feedbackMapperProvider;
    }

    @Override
    public GetFeedbackUseCase get() {
        // Arguments are evaluated left to right, dispatchers, remote repo, local repo, mapper, so
        // if one Provider throws, the ones after it are never called and the module method does
        // not run.
        return provideGetFeedbackUseCase(appCoroutineDispatchersProvider.get(), feedbackRemoteRepoProvider.get(), feedbackLocalRepoProvider.get(), feedbackMapperProvider.get());
    }

    public static FeedbackModule_ProvideGetFeedbackUseCaseFactory create(
            Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
            Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider,
            Provider<FeedbackLocalRepo> feedbackLocalRepoProvider,
            Provider<FeedbackMapper> feedbackMapperProvider) {
        // Returns a new factory per call; the parameter order must match the constructor, because
        // all four are Providers of different types passed by position.
        return new FeedbackModule_ProvideGetFeedbackUseCaseFactory(appCoroutineDispatchersProvider, feedbackRemoteRepoProvider, feedbackLocalRepoProvider, feedbackMapperProvider);
    }

    public static GetFeedbackUseCase provideGetFeedbackUseCase(
            AppCoroutineDispatchers appCoroutineDispatchers, FeedbackRemoteRepo feedbackRemoteRepo,
            FeedbackLocalRepo feedbackLocalRepo, FeedbackMapper feedbackMapper) {
        // A null use case from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideGetFeedbackUseCase(appCoroutineDispatchers, feedbackRemoteRepo, feedbackLocalRepo, feedbackMapper));
    }
}
