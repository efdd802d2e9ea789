/*
 * Builds GetStickyComponentUseCaseImpl objects from four providers: coroutine dispatchers, a
 * StickyComponentType, the sticky components local repository and the reservation use case. The
 * constructor stores the providers only. Each get() resolves all four in parameter order and
 * passes them to newInstance, which calls the use case constructor. The component type reaches the
 * use case through a provider like any other dependency, so its value is set by whoever supplies
 * componentTypeProvider.
 */
package com.soldevik.stickycomponent.arch;

import com.soldevik.enums.StickyComponentType;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStickyComponentUseCaseImpl_Factory implements Factory<GetStickyComponentUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Supplies the StickyComponentType handed to the use case. It is read only when get() runs, not
   * when the factory is built.
   */
  private final Provider<StickyComponentType> componentTypeProvider;

  private final Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  public GetStickyComponentUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentType> componentTypeProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.componentTypeProvider = componentTypeProvider;
    this.stickyComponentsLocalRepoProvider = stickyComponentsLocalRepoProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
  }

  @Override
  public GetStickyComponentUseCaseImpl get() {
    // Each call constructs a new use case, calling the four providers once each in declaration
    // order.
    return newInstance(appCoroutineDispatchersProvider.get(), componentTypeProvider.get(), stickyComponentsLocalRepoProvider.get(), getReservationUseCaseProvider.get());
  }

  public static GetStickyComponentUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentType> componentTypeProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider) {
    // Returns a new factory on every call. No instance is cached here.
    return new GetStickyComponentUseCaseImpl_Factory(appCoroutineDispatchersProvider, componentTypeProvider, stickyComponentsLocalRepoProvider, getReservationUseCaseProvider);
  }

  /**
   * Passes its arguments to the constructor unchanged, so callers can build the use case without
   * providers.
   */
  public static GetStickyComponentUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, StickyComponentType componentType,
      StickyComponentsLocalRepo stickyComponentsLocalRepo,
      GetReservationUseCase getReservationUseCase) {
    return new GetStickyComponentUseCaseImpl(appCoroutineDispatchers, componentType, stickyComponentsLocalRepo, getReservationUseCase);
  }
}
