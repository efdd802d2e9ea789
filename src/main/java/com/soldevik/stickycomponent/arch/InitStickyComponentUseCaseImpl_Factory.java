/*
 * Builds InitStickyComponentUseCaseImpl objects from three providers: coroutine dispatchers, the
 * sticky components local repository and a StickyComponentMapper. The constructor only stores
 * them. get() resolves all three in that order and hands them to newInstance, which calls the use
 * case constructor. Unlike the get and hide factories, this one takes a mapper and takes no
 * component type or reservation use case.
 */
package com.soldevik.stickycomponent.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo;
import com.soldevik.stickycomponent.models.StickyComponentMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitStickyComponentUseCaseImpl_Factory implements Factory<InitStickyComponentUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider;

  private final Provider<StickyComponentMapper> stickyComponentMapperProvider;

  public InitStickyComponentUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<StickyComponentMapper> stickyComponentMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.stickyComponentsLocalRepoProvider = stickyComponentsLocalRepoProvider;
    this.stickyComponentMapperProvider = stickyComponentMapperProvider;
  }

  @Override
  public InitStickyComponentUseCaseImpl get() {
    // All three providers are called on every get(), so each call builds a new use case from
    // whatever each provider returns then.
    return newInstance(appCoroutineDispatchersProvider.get(), stickyComponentsLocalRepoProvider.get(), stickyComponentMapperProvider.get());
  }

  public static InitStickyComponentUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<StickyComponentMapper> stickyComponentMapperProvider) {
    return new InitStickyComponentUseCaseImpl_Factory(appCoroutineDispatchersProvider, stickyComponentsLocalRepoProvider, stickyComponentMapperProvider);
  }

  /**
   * Takes ready instances and passes them through unchanged, for callers that construct the use
   * case without providers.
   */
  public static InitStickyComponentUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers,
      StickyComponentsLocalRepo stickyComponentsLocalRepo,
      StickyComponentMapper stickyComponentMapper) {
    return new InitStickyComponentUseCaseImpl(appCoroutineDispatchers, stickyComponentsLocalRepo, stickyComponentMapper);
  }
}
