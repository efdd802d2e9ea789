/*
 * Builds ObserveInboxItemShortcutUseCase objects from five dependencies: coroutine dispatchers,
 * the reservation lookup use case, the sticky-component hide use case, the sticky components local
 * repository and its mapper. The providers are stored when the factory is created and read only
 * inside get(), which passes their values in a fixed order to InboxModule.INSTANCE. The static
 * provide method serves both get() and callers holding the values directly, and it refuses a null
 * result.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.features.home.arch.ObserveInboxItemShortcutUseCase;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase;
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo;
import com.soldevik.stickycomponent.models.StickyComponentMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvideObserveInboxItemShortcutUseCaseFactory implements Factory<ObserveInboxItemShortcutUseCase> {
  /**
   * Dependencies are held as Providers, so wiring this factory does not build the reservation or
   * sticky-component objects yet.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider;

  private final Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider;

  private final Provider<StickyComponentMapper> stickyComponentMapperProvider;

  public InboxModule_ProvideObserveInboxItemShortcutUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<StickyComponentMapper> stickyComponentMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.hideStickyComponentUseCaseProvider = hideStickyComponentUseCaseProvider;
    this.stickyComponentsLocalRepoProvider = stickyComponentsLocalRepoProvider;
    this.stickyComponentMapperProvider = stickyComponentMapperProvider;
  }

  @Override
  public ObserveInboxItemShortcutUseCase get() {
    // All five providers are asked on every call, left to right. If one throws, the later ones are
    // not reached and no use case is built.
    return provideObserveInboxItemShortcutUseCase(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), hideStickyComponentUseCaseProvider.get(), stickyComponentsLocalRepoProvider.get(), stickyComponentMapperProvider.get());
  }

  public static InboxModule_ProvideObserveInboxItemShortcutUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<StickyComponentMapper> stickyComponentMapperProvider) {
    // create only forwards the providers to the constructor, with no null checks on them.
    return new InboxModule_ProvideObserveInboxItemShortcutUseCaseFactory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, hideStickyComponentUseCaseProvider, stickyComponentsLocalRepoProvider, stickyComponentMapperProvider);
  }

  public static ObserveInboxItemShortcutUseCase provideObserveInboxItemShortcutUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      HideStickyComponentUseCase hideStickyComponentUseCase,
      StickyComponentsLocalRepo stickyComponentsLocalRepo,
      StickyComponentMapper stickyComponentMapper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // result here is never null.
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideObserveInboxItemShortcutUseCase(appCoroutineDispatchers, getReservationUseCase, hideStickyComponentUseCase, stickyComponentsLocalRepo, stickyComponentMapper));
  }
}
