/*
 * Supplies a GetRatingUseCase built from coroutine dispatchers, a local and a remote rating
 * repository, and a rating mapper. Four providers are stored at construction, and get() resolves
 * all of them on every call. It forwards the values to the static provideGetRatingUseCase, which
 * calls RatingModule.INSTANCE and fails with a NullPointerException if the module returns null.
 * The same static method can be called directly with already-built dependencies, skipping the
 * providers.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.features.home.inbox.items.rating.arch.GetRatingUseCase;
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.local.RatingLocalRepo;
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote.RatingRemoteRepo;
import com.soldevik.guestapp.features.home.inbox.items.rating.models.RatingMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingModule_ProvideGetRatingUseCaseFactory implements Factory<GetRatingUseCase> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<RatingLocalRepo> ratingLocalRepoProvider;

  private final Provider<RatingRemoteRepo> ratingRemoteRepoProvider;

  private final Provider<RatingMapper> ratingMapperProvider;

  // This constructor and create are interchangeable; both only store the four providers without
  // calling them, so building the factory triggers no dependency work.
  public RatingModule_ProvideGetRatingUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<RatingLocalRepo> ratingLocalRepoProvider,
      Provider<RatingRemoteRepo> ratingRemoteRepoProvider,
      Provider<RatingMapper> ratingMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.ratingLocalRepoProvider = ratingLocalRepoProvider;
    this.ratingRemoteRepoProvider = ratingRemoteRepoProvider;
    this.ratingMapperProvider = ratingMapperProvider;
  }

  @Override
  public GetRatingUseCase get() {
    // Each provider is called again on every get(), so repeated calls may pass different
    // repository instances unless those providers are scoped.
    return provideGetRatingUseCase(appCoroutineDispatchersProvider.get(), ratingLocalRepoProvider.get(), ratingRemoteRepoProvider.get(), ratingMapperProvider.get());
  }

  public static RatingModule_ProvideGetRatingUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<RatingLocalRepo> ratingLocalRepoProvider,
      Provider<RatingRemoteRepo> ratingRemoteRepoProvider,
      Provider<RatingMapper> ratingMapperProvider) {
    return new RatingModule_ProvideGetRatingUseCaseFactory(appCoroutineDispatchersProvider, ratingLocalRepoProvider, ratingRemoteRepoProvider, ratingMapperProvider);
  }

  // Takes resolved instances rather than providers; checkNotNullFromProvides passes a non-null
  // module result through unchanged and throws a NullPointerException otherwise.
  public static GetRatingUseCase provideGetRatingUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, RatingLocalRepo ratingLocalRepo,
      RatingRemoteRepo ratingRemoteRepo, RatingMapper ratingMapper) {
    return Preconditions.checkNotNullFromProvides(RatingModule.INSTANCE.provideGetRatingUseCase(appCoroutineDispatchers, ratingLocalRepo, ratingRemoteRepo, ratingMapper));
  }
}
