/*
 * Supplies InitStickyComponentUseCase to Dagger from three inputs: coroutine dispatchers, the
 * sticky component local repository and a StickyComponentMapper. get() resolves each provider in
 * that order and passes the values to StickyModule.INSTANCE. Dagger's null check turns a null
 * result into a NullPointerException. create builds the factory from providers, and the static
 * provide method skips providers for callers that already hold the three values.
 */
package com.soldevik.guestapp.di.sticky;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.stickycomponent.arch.InitStickyComponentUseCase;
import com.soldevik.stickycomponent.arch.local.StickyComponentsLocalRepo;
import com.soldevik.stickycomponent.models.StickyComponentMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StickyModule_ProvideInitStickyComponentUseCaseFactory implements Factory<InitStickyComponentUseCase> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider;

  /**
   * The mapper provider is the input this factory adds beyond the dispatcher and repository pair
   * used by the hide use case factory.
   */
  private final Provider<StickyComponentMapper> stickyComponentMapperProvider;

  public StickyModule_ProvideInitStickyComponentUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<StickyComponentMapper> stickyComponentMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.stickyComponentsLocalRepoProvider = stickyComponentsLocalRepoProvider;
    this.stickyComponentMapperProvider = stickyComponentMapperProvider;
  }

  @Override
  public InitStickyComponentUseCase get() {
    // Argument order must match the module method's parameter order: dispatchers, then repository,
    // then mapper.
    return Preconditions.checkNotNullFromProvides(
        StickyModule.INSTANCE
            .provideInitStickyComponentUseCase(
                appCoroutineDispatchersProvider.get(),
                stickyComponentsLocalRepoProvider.get(),
                stickyComponentMapperProvider.get()));
  }

  public static StickyModule_ProvideInitStickyComponentUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<StickyComponentsLocalRepo> stickyComponentsLocalRepoProvider,
      Provider<StickyComponentMapper> stickyComponentMapperProvider) {
    return new StickyModule_ProvideInitStickyComponentUseCaseFactory(appCoroutineDispatchersProvider, stickyComponentsLocalRepoProvider, stickyComponentMapperProvider);
  }

  /**
   * Makes the same module call as get(), but with resolved dependencies; a null return still
   * throws.
   */
  public static InitStickyComponentUseCase provideInitStickyComponentUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers,
      StickyComponentsLocalRepo stickyComponentsLocalRepo,
      StickyComponentMapper stickyComponentMapper) {
    return Preconditions.checkNotNullFromProvides(
        StickyModule.INSTANCE
            .provideInitStickyComponentUseCase(
                appCoroutineDispatchers,
                stickyComponentsLocalRepo,
                stickyComponentMapper));
  }
}
