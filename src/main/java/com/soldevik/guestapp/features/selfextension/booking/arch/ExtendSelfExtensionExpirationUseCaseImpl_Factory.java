/*
 * Supplies ExtendSelfExtensionExpirationUseCaseImpl objects to Dagger, wiring four dependencies:
 * coroutine dispatchers, the reservation use case, the self-extension remote repo and an
 * ExtendSelfExtensionExpirationHttpErrorMapper. A factory from create or the constructor stores
 * the four providers. On each call, get resolves every provider once and hands the results to
 * newInstance, which calls the use case constructor. newInstance can also be called directly when
 * the dependencies are already at hand, with no provider lookup.
 */
package com.soldevik.guestapp.features.selfextension.booking.arch;

import com.soldevik.guestapp.features.selfextension.booking.arch.remote.SelfExtensionRemoteRepo;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendSelfExtensionExpirationUseCaseImpl_Factory implements Factory<ExtendSelfExtensionExpirationUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<SelfExtensionRemoteRepo> selfExtensionRemoteRepoProvider;

  /**
   * The error mapper is the only dependency here beyond those the cancel factory wires. It is
   * resolved like the others, once per get call.
   */
  private final Provider<ExtendSelfExtensionExpirationHttpErrorMapper> extendSelfExtensionExpirationHttpErrorMapperProvider;

  public ExtendSelfExtensionExpirationUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<SelfExtensionRemoteRepo> selfExtensionRemoteRepoProvider,
      Provider<ExtendSelfExtensionExpirationHttpErrorMapper> extendSelfExtensionExpirationHttpErrorMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.selfExtensionRemoteRepoProvider = selfExtensionRemoteRepoProvider;
    this.extendSelfExtensionExpirationHttpErrorMapperProvider = extendSelfExtensionExpirationHttpErrorMapperProvider;
  }

  @Override
  public ExtendSelfExtensionExpirationUseCaseImpl get() {
    // Every call returns a distinct use case, because newInstance always invokes the constructor.
    // The order of the four arguments must match the constructor's parameters exactly.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), selfExtensionRemoteRepoProvider.get(), extendSelfExtensionExpirationHttpErrorMapperProvider.get());
  }

  public static ExtendSelfExtensionExpirationUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<SelfExtensionRemoteRepo> selfExtensionRemoteRepoProvider,
      Provider<ExtendSelfExtensionExpirationHttpErrorMapper> extendSelfExtensionExpirationHttpErrorMapperProvider) {
    return new ExtendSelfExtensionExpirationUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, selfExtensionRemoteRepoProvider, extendSelfExtensionExpirationHttpErrorMapperProvider);
  }

  /**
   * Takes resolved values rather than providers, so it does no lookup of its own.
   */
  public static ExtendSelfExtensionExpirationUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      SelfExtensionRemoteRepo selfExtensionRemoteRepo,
      ExtendSelfExtensionExpirationHttpErrorMapper extendSelfExtensionExpirationHttpErrorMapper) {
    return new ExtendSelfExtensionExpirationUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, selfExtensionRemoteRepo, extendSelfExtensionExpirationHttpErrorMapper);
  }
}
