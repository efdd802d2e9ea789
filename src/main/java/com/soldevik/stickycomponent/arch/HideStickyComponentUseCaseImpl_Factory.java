/*
 * Builds HideStickyComponentUseCaseImpl objects from two providers: coroutine dispatchers and the
 * sticky components local repository. The constructor only stores them. Each get() call resolves
 * both, in that order, and passes them to newInstance, which calls the use case constructor.
 * create() returns a new factory around the given providers on every call.
 */
package com.soldevik.stickycomponent.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HideStickyComponentUseCaseImpl_Factory implements Factory<HideStickyComponentUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider;

  public HideStickyComponentUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.stickyComponentsLocalRepoProvider = stickyComponentsLocalRepoProvider;
  }

  @Override
  public HideStickyComponentUseCaseImpl get() {
    // Nothing is cached here, so every get() yields a new use case object built from the
    // providers' current results.
    return newInstance(appCoroutineDispatchersProvider.get(), stickyComponentsLocalRepoProvider.get());
  }

  public static HideStickyComponentUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider) {
    return new HideStickyComponentUseCaseImpl_Factory(appCoroutineDispatchersProvider, stickyComponentsLocalRepoProvider);
  }

  public static HideStickyComponentUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers,
      StickyComponentsLocalRepo stickyComponentsLocalRepo) {
    return new HideStickyComponentUseCaseImpl(appCoroutineDispatchers, stickyComponentsLocalRepo);
  }
}
