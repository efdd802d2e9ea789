/*
 * Builds CancelSelfExtensionUseCaseImpl objects for Dagger from three dependencies: coroutine
 * dispatchers, the reservation use case and the self-extension remote repo. A factory made by
 * create or the constructor stores the three providers. Its get pulls a value from each provider
 * and passes them to newInstance, which calls the use case constructor. Callers that already hold
 * the values can call newInstance directly.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch;

import com.soldevik.guestapp.features.selfextension.booking.arch.remote.SelfExtensionRemoteRepo;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call constructs a new use case object and the factory keeps none, so any reuse depends
 * on how the surrounding component scopes this binding.
 */
public final class CancelSelfExtensionUseCaseImpl_Factory implements Factory<CancelSelfExtensionUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<SelfExtensionRemoteRepo> selfExtensionRemoteRepoProvider;

  public CancelSelfExtensionUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<SelfExtensionRemoteRepo> selfExtensionRemoteRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.selfExtensionRemoteRepoProvider = selfExtensionRemoteRepoProvider;
  }

  @Override
  public CancelSelfExtensionUseCaseImpl get() {
    // Providers are read in the constructor's argument order: dispatchers, reservation use case,
    // then repo. If the constructor's parameters are reordered, this call and newInstance must
    // change with it.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), selfExtensionRemoteRepoProvider.get());
  }

  public static CancelSelfExtensionUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<SelfExtensionRemoteRepo> selfExtensionRemoteRepoProvider) {
    return new CancelSelfExtensionUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, selfExtensionRemoteRepoProvider);
  }

  public static CancelSelfExtensionUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      SelfExtensionRemoteRepo selfExtensionRemoteRepo) {
    return new CancelSelfExtensionUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, selfExtensionRemoteRepo);
  }
}
