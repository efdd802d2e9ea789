/*
 * Supplies the check-in feedback GetStickyComponentUseCase to Dagger. The factory holds three
 * providers, and on each get() it resolves them and passes the results to StickyModule.INSTANCE.
 * The static create method builds the factory from those providers. The static provide method
 * makes the same module call with dependencies already resolved. Both paths reject a null module
 * result with a NullPointerException.
 */
package com.soldevik.guestapp.di.sticky;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.stickycomponent.arch.GetStickyComponentUseCase;
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StickyModule_ProvideGetCheckInFeedbackStickyComponentUseCaseFactory implements Factory<GetStickyComponentUseCase> {
  /**
   * The three dependencies are kept as unresolved providers, so none of them is built until get()
   * runs.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  public StickyModule_ProvideGetCheckInFeedbackStickyComponentUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.stickyComponentsLocalRepoProvider = stickyComponentsLocalRepoProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
  }

  @Override
  public GetStickyComponentUseCase get() {
    // Each get() resolves the providers left to right in argument order and calls the module
    // again. Nothing is cached in this factory.
    return Preconditions.checkNotNullFromProvides(
        StickyModule.INSTANCE
            .provideGetCheckInFeedbackStickyComponentUseCase(
                appCoroutineDispatchersProvider.get(),
                stickyComponentsLocalRepoProvider.get(),
                getReservationUseCaseProvider.get()));
  }

  public static StickyModule_ProvideGetCheckInFeedbackStickyComponentUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider) {
    return new StickyModule_ProvideGetCheckInFeedbackStickyComponentUseCaseFactory(appCoroutineDispatchersProvider, stickyComponentsLocalRepoProvider, getReservationUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies get the use case without going through
   * providers. The null check works the same way as in get().
   */
  public static GetStickyComponentUseCase provideGetCheckInFeedbackStickyComponentUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers,
      StickyComponentsLocalRepo stickyComponentsLocalRepo,
      GetReservationUseCase getReservationUseCase) {
    return Preconditions.checkNotNullFromProvides(
        StickyModule.INSTANCE
            .provideGetCheckInFeedbackStickyComponentUseCase(
                appCoroutineDispatchers,
                stickyComponentsLocalRepo,
                getReservationUseCase));
  }
}
