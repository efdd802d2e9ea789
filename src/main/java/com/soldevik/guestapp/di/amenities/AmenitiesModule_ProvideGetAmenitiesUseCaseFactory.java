/*
 * Assembles a GetAmenitiesUseCase from three dependencies: the coroutine dispatchers, the local
 * amenity repo and the group mapper. On each get, it resolves them from their providers in that
 * order and passes them to the AmenitiesModule singleton's provider method. The repo and mapper
 * may themselves be built by the sibling factories for AmenityLocalRepo and AmenityGroupMapper, if
 * those are what the providers wrap. Nothing is cached here, so a new use case is built per call
 * unless the providers are scoped.
 */
package com.soldevik.guestapp.di.amenities;

import com.soldevik.amenities.arch.GetAmenitiesUseCase;
import com.soldevik.amenities.arch.local.AmenityLocalRepo;
import com.soldevik.amenities.models.AmenityGroupMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Factory class that creates an instance of [GetAmenitiesUseCase] using Dagger. */
public final class AmenitiesModule_ProvideGetAmenitiesUseCaseFactory implements Factory<GetAmenitiesUseCase> {
  /**
   * Supplies the dispatchers handed to the use case; it is resolved fresh on each get.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Resolved per call; the resulting repo is passed to the module as the use case's local data
   * source.
   */
  private final Provider<AmenityLocalRepo> amenityLocalRepoProvider;

  /**
   * Resolved per call; the resulting group mapper is passed to the module alongside the repo.
   */
  private final Provider<AmenityGroupMapper> amenityGroupMapperProvider;

  public AmenitiesModule_ProvideGetAmenitiesUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<AmenityLocalRepo> amenityLocalRepoProvider,
      Provider<AmenityGroupMapper> amenityGroupMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.amenityLocalRepoProvider = amenityLocalRepoProvider;
    this.amenityGroupMapperProvider = amenityGroupMapperProvider;
  }

  @Override
  public GetAmenitiesUseCase get() {
    // Resolves the dispatchers, the repo and the group mapper in that order, then delegates. Any
    // exception from a provider stops construction before the module is called.
    return provideGetAmenitiesUseCase(appCoroutineDispatchersProvider.get(), amenityLocalRepoProvider.get(), amenityGroupMapperProvider.get());
  }

  public static AmenitiesModule_ProvideGetAmenitiesUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<AmenityLocalRepo> amenityLocalRepoProvider,
      Provider<AmenityGroupMapper> amenityGroupMapperProvider) {
    // create is only a static shortcut for the constructor, so the providers are not resolved
    // until get runs.
    return new AmenitiesModule_ProvideGetAmenitiesUseCaseFactory(appCoroutineDispatchersProvider, amenityLocalRepoProvider, amenityGroupMapperProvider);
  }

  public static GetAmenitiesUseCase provideGetAmenitiesUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, AmenityLocalRepo amenityLocalRepo,
      AmenityGroupMapper amenityGroupMapper) {
    // The use case is built by the static module instance, and a null return throws here instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.INSTANCE.provideGetAmenitiesUseCase(appCoroutineDispatchers, amenityLocalRepo, amenityGroupMapper));
  }
}
