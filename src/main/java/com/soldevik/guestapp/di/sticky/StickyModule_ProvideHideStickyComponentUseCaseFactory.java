/*
 * Supplies HideStickyComponentUseCase to Dagger. Each get() resolves the dispatcher and local
 * repository providers and hands them to StickyModule.INSTANCE, whose result must be non-null or a
 * NullPointerException is thrown. create wraps the two providers in a new factory, and the static
 * provide method makes the same call with dependencies already in hand.
 */
package com.soldevik.guestapp.di.sticky;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase;
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StickyModule_ProvideHideStickyComponentUseCaseFactory implements Factory<HideStickyComponentUseCase> {
  /**
   * Providers are stored rather than their values, so the dispatchers and repository are looked up
   * anew on every get().
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider;

  public StickyModule_ProvideHideStickyComponentUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.stickyComponentsLocalRepoProvider = stickyComponentsLocalRepoProvider;
  }

  @Override
  public HideStickyComponentUseCase get() {
    // The module method is called on every get(), so this factory keeps no instance of its own.
    return Preconditions.checkNotNullFromProvides(
        StickyModule.INSTANCE
            .provideHideStickyComponentUseCase(
                appCoroutineDispatchersProvider.get(),
                stickyComponentsLocalRepoProvider.get()));
  }

  public static StickyModule_ProvideHideStickyComponentUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider) {
    return new StickyModule_ProvideHideStickyComponentUseCaseFactory(appCoroutineDispatchersProvider, stickyComponentsLocalRepoProvider);
  }

  public static HideStickyComponentUseCase provideHideStickyComponentUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers,
      StickyComponentsLocalRepo stickyComponentsLocalRepo) {
    return Preconditions.checkNotNullFromProvides(
        StickyModule.INSTANCE
            .provideHideStickyComponentUseCase(
                appCoroutineDispatchers,
                stickyComponentsLocalRepo));
  }
}
