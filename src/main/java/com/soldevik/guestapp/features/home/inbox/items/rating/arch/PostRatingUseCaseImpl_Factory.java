/*
 * Builds PostRatingUseCaseImpl for Dagger from six providers: dispatchers, the local and remote
 * rating repositories, the local inbox items repository, the rating mapper and the inbox item
 * mapper. Compared with the get-rating factory, it also carries the inbox items repository and the
 * inbox item mapper, so the posting use case receives inbox storage as well as rating storage.
 * create only stores the providers, and get resolves every one of them and hands them to
 * newInstance in constructor order.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch;

import com.soldevik.guestapp.features.home.inbox.items.rating.arch.local.RatingLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.rating.models.RatingMapper;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRatingUseCaseImpl_Factory implements Factory<PostRatingUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<RatingLocalRepo> ratingLocalRepoProvider;

  private final Provider<RatingRemoteRepo> ratingRemoteRepoProvider;

  /**
   * Together with the inbox item mapper below, this is the dependency that the read-side rating
   * factory does not take.
   */
  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  private final Provider<RatingMapper> ratingMapperProvider;

  private final Provider<InboxItemMapper> inboxItemMapperProvider;

  public PostRatingUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<RatingLocalRepo> ratingLocalRepoProvider,
      Provider<RatingRemoteRepo> ratingRemoteRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<RatingMapper> ratingMapperProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.ratingLocalRepoProvider = ratingLocalRepoProvider;
    this.ratingRemoteRepoProvider = ratingRemoteRepoProvider;
    this.inboxItemsLocalRepoProvider = inboxItemsLocalRepoProvider;
    this.ratingMapperProvider = ratingMapperProvider;
    this.inboxItemMapperProvider = inboxItemMapperProvider;
  }

  @Override
  public PostRatingUseCaseImpl get() {
    // All six providers are resolved in declaration order on every call, so each get yields a new
    // use case built from whatever the providers return at that moment.
    return newInstance(appCoroutineDispatchersProvider.get(), ratingLocalRepoProvider.get(), ratingRemoteRepoProvider.get(), inboxItemsLocalRepoProvider.get(), ratingMapperProvider.get(), inboxItemMapperProvider.get());
  }

  public static PostRatingUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<RatingLocalRepo> ratingLocalRepoProvider,
      Provider<RatingRemoteRepo> ratingRemoteRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<RatingMapper> ratingMapperProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider) {
    return new PostRatingUseCaseImpl_Factory(appCoroutineDispatchersProvider, ratingLocalRepoProvider, ratingRemoteRepoProvider, inboxItemsLocalRepoProvider, ratingMapperProvider, inboxItemMapperProvider);
  }

  /**
   * This is a direct constructor call for callers that hold all six dependencies; no provider is
   * consulted.
   */
  public static PostRatingUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, RatingLocalRepo ratingLocalRepo,
      RatingRemoteRepo ratingRemoteRepo, InboxItemsLocalRepo inboxItemsLocalRepo,
      RatingMapper ratingMapper, InboxItemMapper inboxItemMapper) {
    return new PostRatingUseCaseImpl(appCoroutineDispatchers, ratingLocalRepo, ratingRemoteRepo, inboxItemsLocalRepo, ratingMapper, inboxItemMapper);
  }
}
