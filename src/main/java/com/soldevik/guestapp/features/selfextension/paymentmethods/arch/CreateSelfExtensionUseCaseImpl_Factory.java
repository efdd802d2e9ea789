/*
 * Builds a CreateSelfExtensionUseCaseImpl from five dependencies: coroutine dispatchers, the
 * reservation use case, the self-extension remote repo, an HTTP error mapper and a model mapper.
 * The constructor and create only store Providers and resolve nothing. Calling get resolves all
 * five and passes them to newInstance, which calls the use case constructor. newInstance can also
 * be called directly with ready objects, skipping the Providers entirely.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch;

import com.soldevik.guestapp.features.selfextension.booking.arch.remote.SelfExtensionRemoteRepo;
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionMapper;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSelfExtensionUseCaseImpl_Factory implements Factory<CreateSelfExtensionUseCaseImpl> {
  /**
   * Stored as Providers so that no dependency is resolved until get runs; building the factory
   * itself therefore cannot fail because of a dependency.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<SelfExtensionRemoteRepo> selfExtensionRemoteRepoProvider;

  private final Provider<SelfExtensionHttpErrorMapper> selfExtensionHttpErrorMapperProvider;

  private final Provider<SelfExtensionMapper> selfExtensionMapperProvider;

  public CreateSelfExtensionUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<SelfExtensionRemoteRepo> selfExtensionRemoteRepoProvider,
      Provider<SelfExtensionHttpErrorMapper> selfExtensionHttpErrorMapperProvider,
      Provider<SelfExtensionMapper> selfExtensionMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.selfExtensionRemoteRepoProvider = selfExtensionRemoteRepoProvider;
    this.selfExtensionHttpErrorMapperProvider = selfExtensionHttpErrorMapperProvider;
    this.selfExtensionMapperProvider = selfExtensionMapperProvider;
  }

  @Override
  public CreateSelfExtensionUseCaseImpl get() {
    // Every call resolves each Provider again, left to right, and returns a new use case. This
    // factory keeps no instance between calls. If one Provider throws, no use case is built.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), selfExtensionRemoteRepoProvider.get(), selfExtensionHttpErrorMapperProvider.get(), selfExtensionMapperProvider.get());
  }

  public static CreateSelfExtensionUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<SelfExtensionRemoteRepo> selfExtensionRemoteRepoProvider,
      Provider<SelfExtensionHttpErrorMapper> selfExtensionHttpErrorMapperProvider,
      Provider<SelfExtensionMapper> selfExtensionMapperProvider) {
    return new CreateSelfExtensionUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, selfExtensionRemoteRepoProvider, selfExtensionHttpErrorMapperProvider, selfExtensionMapperProvider);
  }

  /**
   * Arguments go to the constructor by position, so their order here must follow its parameter
   * list.
   */
  public static CreateSelfExtensionUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      SelfExtensionRemoteRepo selfExtensionRemoteRepo,
      SelfExtensionHttpErrorMapper selfExtensionHttpErrorMapper,
      SelfExtensionMapper selfExtensionMapper) {
    return new CreateSelfExtensionUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, selfExtensionRemoteRepo, selfExtensionHttpErrorMapper, selfExtensionMapper);
  }
}
