/*
 * Supplies a GetMoveOutRulesUseCase by resolving three Providers, for the coroutine dispatchers,
 * the remote configuration and the logger, and handing their values to
 * MoveInModule.INSTANCE.providesGetMoveOutRulesUseCase. get() and the static
 * providesGetMoveOutRulesUseCase share that module call, so a caller that already holds plain
 * values can skip the Providers. Nothing is cached, so each get() asks all three Providers again.
 */
package com.soldevik.guestapp.di.movein;

import com.soldevik.configuration.RemoteConfiguration;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.logger.Logger;
import com.soldevik.movein.arch.GetMoveOutRulesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoveInModule_ProvidesGetMoveOutRulesUseCaseFactory implements Factory<GetMoveOutRulesUseCase> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<Logger> loggerProvider;

  public MoveInModule_ProvidesGetMoveOutRulesUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider, Provider<Logger> loggerProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetMoveOutRulesUseCase get() {
    // Arguments are evaluated left to right, so the dispatchers Provider is asked before the
    // configuration and logger Providers. An exception from any of them stops the call before the
    // module runs.
    return providesGetMoveOutRulesUseCase(appCoroutineDispatchersProvider.get(), remoteConfigurationProvider.get(), loggerProvider.get());
  }

  public static MoveInModule_ProvidesGetMoveOutRulesUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider, Provider<Logger> loggerProvider) {
    return new MoveInModule_ProvidesGetMoveOutRulesUseCaseFactory(appCoroutineDispatchersProvider, remoteConfigurationProvider, loggerProvider);
  }

  public static GetMoveOutRulesUseCase providesGetMoveOutRulesUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers, RemoteConfiguration remoteConfiguration,
      Logger logger) {
    // A null from the module becomes a NullPointerException here, so callers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(MoveInModule.INSTANCE.providesGetMoveOutRulesUseCase(appCoroutineDispatchers, remoteConfiguration, logger));
  }
}
