/*
 * Builds GetRatingUseCaseImpl for Dagger from four providers: coroutine dispatchers, the local and
 * remote rating repositories, and the rating mapper. get resolves all four and passes them to
 * newInstance, which calls the constructor with them in the same order. create only wraps the
 * providers without resolving any of them, so nothing is built until get runs.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch;

import com.soldevik.guestapp.features.home.inbox.items.rating.arch.local.RatingLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.rating.models.RatingMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRatingUseCaseImpl_Factory implements Factory<GetRatingUseCaseImpl> {
  /**
   * Providers are held rather than values, so every get can obtain its dependencies at call time;
   * the field order matches the constructor's parameter order.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<RatingLocalRepo> ratingLocalRepoProvider;

  private final Provider<RatingRemoteRepo> ratingRemoteRepoProvider;

  private final Provider<RatingMapper> ratingMapperProvider;

  public GetRatingUseCaseImpl_Factory(Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<RatingLocalRepo> ratingLocalRepoProvider,
      Provider<RatingRemoteRepo> ratingRemoteRepoProvider,
      Provider<RatingMapper> ratingMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.ratingLocalRepoProvider = ratingLocalRepoProvider;
    this.ratingRemoteRepoProvider = ratingRemoteRepoProvider;
    this.ratingMapperProvider = ratingMapperProvider;
  }

  @Override
  public GetRatingUseCaseImpl get() {
    // Providers are resolved left to right, dispatchers first, so if one provider throws, the ones
    // after it are never called.
    return newInstance(appCoroutineDispatchersProvider.get(), ratingLocalRepoProvider.get(), ratingRemoteRepoProvider.get(), ratingMapperProvider.get());
  }

  public static GetRatingUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<RatingLocalRepo> ratingLocalRepoProvider,
      Provider<RatingRemoteRepo> ratingRemoteRepoProvider,
      Provider<RatingMapper> ratingMapperProvider) {
    return new GetRatingUseCaseImpl_Factory(appCoroutineDispatchersProvider, ratingLocalRepoProvider, ratingRemoteRepoProvider, ratingMapperProvider);
  }

  /**
   * This static entry skips the providers entirely, for callers that already hold all four
   * dependencies.
   */
  public static GetRatingUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, RatingLocalRepo ratingLocalRepo,
      RatingRemoteRepo ratingRemoteRepo, RatingMapper ratingMapper) {
    return new GetRatingUseCaseImpl(appCoroutineDispatchers, ratingLocalRepo, ratingRemoteRepo, ratingMapper);
  }
}
