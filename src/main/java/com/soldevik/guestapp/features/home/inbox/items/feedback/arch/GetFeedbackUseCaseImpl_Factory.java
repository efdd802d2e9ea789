/*
 * Builds GetFeedbackUseCaseImpl objects for Dagger. The factory holds one provider per constructor
 * argument: get() asks each provider for a value and hands the four values to newInstance, which
 * calls the constructor. create wraps a set of providers in a new factory, and newInstance takes
 * ready values when no providers are at hand.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch;

import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local.FeedbackLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.feedback.models.FeedbackMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance of its own, so each get() constructs a new GetFeedbackUseCaseImpl.
 */
public final class GetFeedbackUseCaseImpl_Factory implements Factory<GetFeedbackUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider;

  private final Provider<FeedbackLocalRepo> feedbackLocalRepoProvider;

  private final Provider<FeedbackMapper> mapperProvider;

  public GetFeedbackUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider,
      Provider<FeedbackLocalRepo> feedbackLocalRepoProvider,
      Provider<FeedbackMapper> mapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.feedbackRemoteRepoProvider = feedbackRemoteRepoProvider;
    this.feedbackLocalRepoProvider = feedbackLocalRepoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetFeedbackUseCaseImpl get() {
    // Providers run left to right: dispatchers, remote repo, local repo, mapper; if any of them
    // throws, the exception propagates and no use case is built.
    return newInstance(appCoroutineDispatchersProvider.get(), feedbackRemoteRepoProvider.get(), feedbackLocalRepoProvider.get(), mapperProvider.get());
  }

  public static GetFeedbackUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider,
      Provider<FeedbackLocalRepo> feedbackLocalRepoProvider,
      Provider<FeedbackMapper> mapperProvider) {
    // Only stores the providers without calling them, so no dependency is resolved until get()
    // runs.
    return new GetFeedbackUseCaseImpl_Factory(appCoroutineDispatchersProvider, feedbackRemoteRepoProvider, feedbackLocalRepoProvider, mapperProvider);
  }

  public static GetFeedbackUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, FeedbackRemoteRepo feedbackRemoteRepo,
      FeedbackLocalRepo feedbackLocalRepo, FeedbackMapper mapper) {
    // Arguments pass straight through in the order the constructor declares them.
    return new GetFeedbackUseCaseImpl(appCoroutineDispatchers, feedbackRemoteRepo, feedbackLocalRepo, mapper);
  }
}
