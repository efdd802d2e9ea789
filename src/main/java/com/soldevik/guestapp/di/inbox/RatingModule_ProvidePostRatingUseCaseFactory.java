/*
 * Supplies a PostRatingUseCase wired from six dependencies: the dispatchers, the rating local and
 * remote repositories, the inbox item local repository, and both the rating and inbox item
 * mappers. The providers are stored once, and each get() resolves all six in field order. It
 * passes them to the static providePostRatingUseCase, which delegates to RatingModule.INSTANCE and
 * rejects a null result with a NullPointerException. Because it also receives the inbox item
 * repository and mapper, the resulting use case is handed inbox item storage as well as rating
 * storage.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.features.home.inbox.items.rating.arch.PostRatingUseCase;
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.local.RatingLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.rating.models.RatingMapper;
import com.soldevik.inbox.arch.local.InboxItemsLocalRepo;
import com.soldevik.inbox.models.InboxItemMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingModule_ProvidePostRatingUseCaseFactory implements Factory<PostRatingUseCase> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<RatingLocalRepo> ratingLocalRepoProvider;

  private final Provider<RatingRemoteRepo> ratingRemoteRepoProvider;

  // The inbox item repository and its mapper come from the inbox packages, not the rating ones, so
  // the graph must bind them too for this factory to be usable.
  private final Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider;

  private final Provider<RatingMapper> ratingMapperProvider;

  private final Provider<InboxItemMapper> inboxItemMapperProvider;

  public RatingModule_ProvidePostRatingUseCaseFactory(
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
  public PostRatingUseCase get() {
    // Every call resolves all six providers afresh before the module method runs; an exception
    // from any provider ends the call before the later providers are asked.
    return providePostRatingUseCase(appCoroutineDispatchersProvider.get(), ratingLocalRepoProvider.get(), ratingRemoteRepoProvider.get(), inboxItemsLocalRepoProvider.get(), ratingMapperProvider.get(), inboxItemMapperProvider.get());
  }

  public static RatingModule_ProvidePostRatingUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<RatingLocalRepo> ratingLocalRepoProvider,
      Provider<RatingRemoteRepo> ratingRemoteRepoProvider,
      Provider<InboxItemsLocalRepo> inboxItemsLocalRepoProvider,
      Provider<RatingMapper> ratingMapperProvider,
      Provider<InboxItemMapper> inboxItemMapperProvider) {
    return new RatingModule_ProvidePostRatingUseCaseFactory(appCoroutineDispatchersProvider, ratingLocalRepoProvider, ratingRemoteRepoProvider, inboxItemsLocalRepoProvider, ratingMapperProvider, inboxItemMapperProvider);
  }

  // Callable directly with already-resolved instances; the parameter order matches the module
  // method it forwards to.
  public static PostRatingUseCase providePostRatingUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, RatingLocalRepo ratingLocalRepo,
      RatingRemoteRepo ratingRemoteRepo, InboxItemsLocalRepo inboxItemsLocalRepo,
      RatingMapper ratingMapper, InboxItemMapper inboxItemMapper) {
    return Preconditions.checkNotNullFromProvides(RatingModule.INSTANCE.providePostRatingUseCase(appCoroutineDispatchers, ratingLocalRepo, ratingRemoteRepo, inboxItemsLocalRepo, ratingMapper, inboxItemMapper));
  }
}
