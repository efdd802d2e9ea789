/*
 * Builds PostFeedbackUseCaseImpl objects for Dagger from six dependencies: coroutine dispatchers,
 * the feedback remote and local repos, the inbox items local repo, and two mappers. The factory
 * stores one provider per dependency; get() draws a value from each in constructor order and hands
 * them to newInstance, which calls the constructor. create wraps a set of providers in a new
 * factory, and newInstance accepts ready values directly.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch;

import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.local.FeedbackLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote.FeedbackRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.feedback.models.FeedbackMapper;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFeedbackUseCaseImpl_Factory implements Factory<PostFeedbackUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider;

  private final Provider<FeedbackLocalRepo> feedbackLocalRepoProvider;

  /**
   * Unlike the feedback repos, this provider and inboxItemMapperProvider supply types from the
   * com.soldevik.inbox packages, so the use case depends on that module too.
   */
  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  private final Provider<FeedbackMapper> feedbackMapperProvider;

  private final Provider<InboxItemMapper> inboxItemMapperProvider;

  public PostFeedbackUseCaseImpl_Factory(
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
  public PostFeedbackUseCaseImpl get() {
    // Each call asks all six providers afresh and constructs a new PostFeedbackUseCaseImpl; if any
    // provider throws, the exception propagates and nothing is built.
    return newInstance(appCoroutineDispatchersProvider.get(), feedbackRemoteRepoProvider.get(), feedbackLocalRepoProvider.get(), inboxItemsLocalRepoProvider.get(), feedbackMapperProvider.get(), inboxItemMapperProvider.get());
  }

  public static PostFeedbackUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<FeedbackRemoteRepo> feedbackRemoteRepoProvider,
      Provider<FeedbackLocalRepo> feedbackLocalRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<FeedbackMapper> feedbackMapperProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider) {
    // No provider is called here, so a missing or failing dependency only surfaces later, when
    // get() runs.
    return new PostFeedbackUseCaseImpl_Factory(appCoroutineDispatchersProvider, feedbackRemoteRepoProvider, feedbackLocalRepoProvider, inboxItemsLocalRepoProvider, feedbackMapperProvider, inboxItemMapperProvider);
  }

  public static PostFeedbackUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, FeedbackRemoteRepo feedbackRemoteRepo,
      FeedbackLocalRepo feedbackLocalRepo, InboxItemsLocalRepo inboxItemsLocalRepo,
      FeedbackMapper feedbackMapper, InboxItemMapper inboxItemMapper) {
    // FeedbackMapper and InboxItemMapper are distinct types, so the two mapper arguments cannot be
    // swapped without a compile error.
    return new PostFeedbackUseCaseImpl(appCoroutineDispatchers, feedbackRemoteRepo, feedbackLocalRepo, inboxItemsLocalRepo, feedbackMapper, inboxItemMapper);
  }
}
